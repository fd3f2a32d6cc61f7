package com.sylador.creditcard.activity.calendar.view;

import android.content.Context;
import android.widget.ListView;

/**
 * The week-by-week list of a CalendarWidgetNew. It is shown while expanded and hidden otherwise,
 * and remembers the first visible row that CalendarScrollListener reports.
 */
class MonthListView extends ListView {

	final CalendarWidgetNew calendarWidget;
	int position;
	boolean expanded;

	MonthListView(CalendarWidgetNew cw, Context context) {
		super(context);
		calendarWidget = cw;
	}

	void setPosition(int position) {
		this.position = position;
	}

	void setExpanded(boolean expanded) {
		this.expanded = expanded;
		setVisibility(expanded ? VISIBLE : GONE);
	}

	/** Scrolls so that the week holding the date is the first row. */
	void setDate(CalendarDate date) {
		int row = calendarWidget.monthListAdapter.getPosition(date);
		position = row;
		setSelection(row);
	}
}
