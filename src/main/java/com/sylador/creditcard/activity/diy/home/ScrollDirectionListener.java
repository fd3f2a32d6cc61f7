/*
 * Gesture listener that reports a scroll as handled only when its vertical step is larger than its
 * horizontal one, so callers can tell vertical drags from sideways ones.
 */
package com.sylador.creditcard.activity.diy.home;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener {

	final WaterfallLoadView view;

    ScrollDirectionListener(WaterfallLoadView view) {
        this.view = view;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        if (Math.abs(distanceY) > Math.abs(distanceX)) {
            return true;
        } else {
            return false;
        }
    }
}
