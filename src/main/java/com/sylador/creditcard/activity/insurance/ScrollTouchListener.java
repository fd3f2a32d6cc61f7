/*
 * While a finger is down or moving on the agreement text, the scrolling parent is told not to
 * intercept; lifting the finger hands interception back.
 */
package com.sylador.creditcard.activity.insurance;

import android.view.MotionEvent;
import android.view.View;

// Keeps the parent from stealing touches while the agreement text is scrolled.
class ScrollTouchListener implements View.OnTouchListener {
	private final InsuranceCheakActivity activity;

	ScrollTouchListener(InsuranceCheakActivity insuranceCheckActivity) {
		this.activity = insuranceCheckActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.scrollParent.requestDisallowInterceptTouchEvent(false);
		} else {
			activity.scrollParent.requestDisallowInterceptTouchEvent(true);
		}
		// Returning false leaves the event to the TextView, whose scrolling movement method does
		// the actual scroll.
		return false;
	}

}
