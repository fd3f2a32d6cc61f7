/*
 * Gesture listener for a custom scroll view. It compares the vertical and horizontal scroll steps
 * but never reports a scroll as handled.
 */
package com.sylador.creditcard.activity.diy.home;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 自定义滚动监听
 * 
 * 
 */
class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

	final CustomScrollView scrollView;

    ScrollGestureListener(CustomScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        if (Math.abs(distanceY) > Math.abs(distanceX)) {
        }
        return false;
    }
}
