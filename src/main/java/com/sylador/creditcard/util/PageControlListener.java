package com.sylador.creditcard.util;

import android.support.v4.view.bi;

class PageControlListener implements bi {
    final PageControlView pageControl;

    PageControlListener(PageControlView view) {
        this.pageControl = view;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void a_(int position) {
        this.pageControl.showPageIndicator(position);
    }

    @Override
    public void b(int state) {
    }
}
