/*
 * Callback that receives the WaterfallLoadView asking for more content.
 */
package com.sylador.creditcard.activity.diy.home;

/**
 * 自定义加载更多事件监听
 * 
 * 
 */
public interface OnLoadMoreListener {
	public void onLoadMore(WaterfallLoadView view);
}
