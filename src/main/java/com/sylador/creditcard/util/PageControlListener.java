/*
 * Page-change listener that passes only the selected page position to
 * PageControlView.showPageIndicator; scroll progress and scroll-state changes are ignored.
 */
package com.sylador.creditcard.util;

import android.support.v4.view.ViewPager;

class PageControlListener implements ViewPager.OnPageChangeListener {
    final PageControlView pageControl;

    PageControlListener(PageControlView view) {
        this.pageControl = view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.pageControl.showPageIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
