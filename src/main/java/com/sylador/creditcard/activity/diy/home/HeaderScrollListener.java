/*
 * Gesture callbacks for a fragment page that react only to vertical scrolls. A step of more than
 * 20 px one way hides the host's tab bar. A step of more than 20 px the other way shows the bar
 * and brings the page header back into view.
 */
package com.sylador.creditcard.activity.diy.home;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HeaderScrollListener implements GestureDetector.OnGestureListener {
    final DiyHomeFragment fragment;

    HeaderScrollListener(DiyHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        // In GestureDetector, distanceY is the previous position minus the current one, so a
        // positive value means the finger moved up. Steps within ±20 px do nothing.
        if (distanceY > 20) {
            ((DiyHomeActivity) fragment.getActivity()).toggleTabBar(View.GONE);
        } else if (distanceY < -20) {
            ((DiyHomeActivity) fragment.getActivity()).toggleTabBar(View.VISIBLE);
            fragment.setHeaderVisible(true);
        }
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
