/*
 * Watches raw touches on a fragment's list and shows or hides the host's tab bar from the vertical
 * drag direction, without consuming the events.
 */
package com.sylador.creditcard.activity.diy.home;

import android.view.MotionEvent;
import android.view.View;

/**
 * 滑动监听
 * 
 * 
 */
class ListTouchListener implements View.OnTouchListener {
    private float lastY;
	final DiyHomeFragment fragment;

    ListTouchListener(DiyHomeFragment fragment) {
        this.fragment = fragment;
        this.lastY = 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastY = event.getY();
            break;
        case MotionEvent.ACTION_UP:
            lastY = 0;
            break;
        case MotionEvent.ACTION_MOVE:
            // Measured from the previous event, so only a jump of more than 20 px between two
            // events toggles the bar: dragging down shows it, dragging up hides it.
            float distanceY = event.getY() - lastY;
            if (distanceY > 0 && distanceY > 20) {
                ((DiyHomeActivity) fragment.getActivity()).toggleTabBar(View.VISIBLE);
            } else if (distanceY < 0 && distanceY < -20) {
                ((DiyHomeActivity) fragment.getActivity()).toggleTabBar(View.GONE);
            }
            lastY = event.getY();
            break;
        }
        // Returning false lets the list go on scrolling normally.
        return false;
    }
}
