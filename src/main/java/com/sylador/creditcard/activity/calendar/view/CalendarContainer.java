package com.sylador.creditcard.activity.calendar.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds the month pager below the weekday header of a CalendarWidgetNew.
 */
class CalendarContainer extends FrameLayout {

	final CalendarWidgetNew calendarWidget;

	CalendarContainer(CalendarWidgetNew cw, Context context) {
		super(context);
		calendarWidget = cw;
	}
}
