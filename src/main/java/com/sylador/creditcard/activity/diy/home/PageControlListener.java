/*
 * Forwards ViewPager selections to a PageControlView, so its indicators follow the current page.
 * Scroll progress and state changes are ignored.
 */
package com.sylador.creditcard.activity.diy.home;

import android.support.v4.view.ViewPager;

class PageControlListener implements ViewPager.OnPageChangeListener {
    final PageControlView pageControl;

    PageControlListener(PageControlView pageControl) {
        this.pageControl = pageControl;
    }

    @Override
    public void onPageSelected(int arg0) {
        pageControl.updateIndicators(arg0);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
