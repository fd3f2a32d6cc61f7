package com.sylador.creditcard.activity.calendar.view;

/**
 * Told the first and last dates of the weeks visible in the month list while it scrolls.
 */
public interface CalendarRangeListener {
	void onRangeChanged(CalendarDate startDate, CalendarDate endDate);
}
