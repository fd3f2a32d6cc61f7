/*
 * Splits banner touches between the pager and its scrolling parent. It pauses auto-scroll while a
 * finger is down and keeps drag totals in fields of the HomeFragment.
 */
package com.sylador.creditcard.activity.diy.home;

import android.view.MotionEvent;
import android.view.View;

import com.sylador.creditcard.util.MessageUtil;

class BannerTouchListener implements View.OnTouchListener {

	final HomeFragment fragment;

	BannerTouchListener(HomeFragment fragment) {
		this.fragment = fragment;
	};

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		// The pager's gesture detector is fed every event before any branch below runs.
		fragment.bannerPager.getmDetector().onTouchEvent(ev);
		float x = ev.getRawX();
		float y = ev.getRawY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			fragment.bannerPager.stop();
			// A new touch clears the totals, so the fall-through starts from a tie and claims the
			// gesture as horizontal.
			fragment.totalDx = fragment.totalDy = 0;
			fragment.downX = x;
			fragment.downY = y;
			// falls through to the move handling
		case MotionEvent.ACTION_MOVE:

			float dx = Math.abs(x - fragment.downX);
			float dy = Math.abs(y - fragment.downY);
			fragment.totalDx += dx;
			fragment.totalDy += dy;
			float delta = fragment.totalDx - fragment.totalDy;
			// Ties count as horizontal, and only this branch moves the anchor. E.g. down at
			// (100,200), then a move to (130,205) gives totals 30 and 5, so the parent may not
			// intercept.
			if (fragment.totalDx > fragment.totalDy
					|| Math.abs(fragment.totalDx - fragment.totalDy) < 0.00001f) {
				fragment.horizontalScroll = true;
				fragment.downX = x;
				fragment.downY = y;
				v.getParent().requestDisallowInterceptTouchEvent(true);
			} else {
				fragment.horizontalScroll = false;

				v.getParent().requestDisallowInterceptTouchEvent(false);
			}

			break;
		// Cancel restarts auto scrolling, as ACTION_UP does.
		case MotionEvent.ACTION_CANCEL:

			if (fragment.horizontalScroll) {
				v.getParent().requestDisallowInterceptTouchEvent(false);

			}
			fragment.bannerPager.startWithDelay(5 * 1000);
			break;
		case MotionEvent.ACTION_UP:

			MessageUtil.logTagged("touch", "UPUPUP！");
			fragment.bannerPager.startWithDelay(5 * 1000);
			break;
		}
		// Returning false leaves the event to the pager's own touch handling.
		return false;
	}

}
