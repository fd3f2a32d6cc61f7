/*
 * When the waterfall footer is pulled, it shows a "加载更多" tip and asks DIYSpeciesActivity for the
 * next page; SpeciesDataCallback advances pageIndex only when that page has items.
 */
package com.sylador.creditcard.activity.diy;

import com.sylador.creditcard.activity.diy.home.OnFooterRefreshListener;
import com.sylador.creditcard.activity.diy.home.WaterfallLoadView;
import com.sylador.creditcard.util.MessageUtil;

class LoadMoreListener implements OnFooterRefreshListener {
    final DIYSpeciesActivity activity;

    LoadMoreListener(DIYSpeciesActivity dIYSpeciesActivity) {
        this.activity = dIYSpeciesActivity;
    }

    @Override
    public void onFooterRefresh(WaterfallLoadView waterfallLoadView) {
        MessageUtil.showTip(this.activity, "加载更多");
        this.activity.loadNextPage();
    }
}
