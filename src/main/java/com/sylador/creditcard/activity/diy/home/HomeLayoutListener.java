/*
 * Runs once after the home activity's content area is laid out. It copies the content layout's
 * height into itemWidth and the banner pager's height into slideDistance, then builds the pager.
 */
package com.sylador.creditcard.activity.diy.home;

import android.view.ViewTreeObserver;

/**
 * 计算控件的高度, 以获取便于图片放置大小的信息
 *
 */
class HomeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DiyHomeActivity activity;

    HomeLayoutListener(DiyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first stops later layout passes from building the pager again. The
        // heights are only non-zero after layout.
        activity.contentLayout.getViewTreeObserver()
                .removeGlobalOnLayoutListener(this);
        activity.itemWidth = activity.contentLayout.getHeight();
        activity.slideDistance = activity.bannerPager.getHeight();
        activity.initPager();
    }
}
