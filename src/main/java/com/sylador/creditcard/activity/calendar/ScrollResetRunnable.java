/*
 * Runnable that scrolls CalendarActivity's scrollContainer back to its top-left origin when run.
 */
package com.sylador.creditcard.activity.calendar;

class ScrollResetRunnable implements Runnable {
	final CalendarActivity activity;

	ScrollResetRunnable(CalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scrollContainer.scrollTo(0, 0);

	}

}
