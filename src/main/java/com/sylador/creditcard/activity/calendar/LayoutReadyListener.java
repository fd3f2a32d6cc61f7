/*
 * Runs after the first layout of CalActivity's month pager, once view sizes are known. It stores
 * the derived row height and the calendar's top and bottom positions on the activity.
 */
package com.sylador.creditcard.activity.calendar;

import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;

class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final CalActivity activity;

	LayoutReadyListener(CalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// Unregistering first keeps later layout passes from recomputing these values.
		activity.monthPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);

		WindowManager wm = activity.getWindowManager();
		DisplayMetrics metrics =  new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);

		int fullHeightPixels = activity.monthPager.getLayoutParams().height + activity.weekBarTop.getLayoutParams().height;
		// One grid row is a sixth of the month pager's height
		activity.rowHeight = activity.monthPager.getLayoutParams().height / 6;
		activity.gridFlipper.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, activity.rowHeight));
		activity.calendarTop = activity.headerLayout.getBottom();
		// calendarBottom is calendarTop plus the bottom week bar's height; for example, a top of
		// 200 and a 40px bar give 240.
		activity.calendarBottom = activity.calendarTop + activity.weekBarBottom.getBottom() - activity.weekBarBottom.getTop();

		
		
	}

}
