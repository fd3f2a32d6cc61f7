/*
 * Footer refresh listener for the credit point list. Each footer pull shows a brief "加载更多" tip and
 * then has the activity's loadPoints fetch more data from the server.
 */
package com.sylador.creditcard.activity.financial;

import com.sylador.creditcard.activity.diy.home.OnFooterRefreshListener;
import com.sylador.creditcard.activity.diy.home.WaterfallLoadView;
import com.sylador.creditcard.util.MessageUtil;

/**
 * 抓取数据的监听
 */
class CreditPointLoadMoreListener implements OnFooterRefreshListener {

    final QueryCreditPointDetailListActivity activity;

    CreditPointLoadMoreListener(QueryCreditPointDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFooterRefresh(WaterfallLoadView view) {

        MessageUtil.showTip(activity, "加载更多");
        activity.loadPoints();// 加载服务器数据
    }
}
