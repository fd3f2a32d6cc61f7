/*
 * Forwards every touch on the attached view to CalActivity's gestureDetector and returns its
 * result, so the detector decides whether the event is consumed.
 */
package com.sylador.creditcard.activity.calendar;

import android.view.MotionEvent;
import android.view.View;

class CalendarTouchListener implements View.OnTouchListener {
	final CalActivity activity;

	CalendarTouchListener(CalActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View touchView, MotionEvent event) {
		return activity.gestureDetector.onTouchEvent(event);
	}

}
