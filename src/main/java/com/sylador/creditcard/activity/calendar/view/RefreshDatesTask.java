/*
 * Runnable posted first by onExpanded that asks the pager adapter to refresh its dates before the
 * list collapses.
 */
package com.sylador.creditcard.activity.calendar.view;

class RefreshDatesTask implements Runnable {

	final CalendarWidgetNew calendarWidget;
	
	RefreshDatesTask(CalendarWidgetNew cw) {
		calendarWidget = cw;
	}

	@Override
	public void run() {
		calendarWidget.pagerAdapter.refreshDates();  
	}
}
