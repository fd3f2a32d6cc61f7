/*
 * Bridges the waterfall view's footer pull to the fragment: it shows a short tip, then asks the
 * fragment for its next page.
 */
package com.sylador.creditcard.activity.diy.home;

import com.sylador.creditcard.util.MessageUtil;

/**
 * 加载更多实例处理
 */
class FooterRefreshHandler implements OnFooterRefreshListener {
	final DiyHomeFragment fragment;

    FooterRefreshHandler(DiyHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFooterRefresh(WaterfallLoadView view) {
        MessageUtil.showTip(fragment.context, "加载更多");
        fragment.loadNextPage();
    }
}
