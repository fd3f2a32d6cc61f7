/*
 * Callback registered on a WaterfallLoadView for footer refresh. It receives the view that fired.
 */
package com.sylador.creditcard.activity.diy.home;

/**
 * 自定义底部刷新事件监听
 * 
 * 
 */
public interface OnFooterRefreshListener {
	public void onFooterRefresh(WaterfallLoadView view);
}
