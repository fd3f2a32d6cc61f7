package com.sylador.creditcard.activity.calendar.view;

/**
 * Told when a day of the shown month is tapped. The month is 0-based, as in CalendarWidgetNew.
 */
public interface CalendarDateSelectedListener {
	void onDateSelected(CalendarDate date);
}
