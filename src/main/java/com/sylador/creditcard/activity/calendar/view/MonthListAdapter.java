/*
 * Maps list rows to weeks by arithmetic from firstSunday: getEntry and getView add seven days per
 * row, and getPosition inverts that by counting whole weeks from it. The row count is fixed in the
 * constructor as the row of the last accepted date plus one. getView greys every day outside the
 * widget's current year and month.
 */
package com.sylador.creditcard.activity.calendar.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;

/**
 * One row per week, Sunday first, from the week of 1 January 1900 to the week of 31 December
 * 2100 (the range CalendarWidgetNew.checkDate accepts). Row dates are worked out from the row
 * number, so no rows are stored.
 */
class MonthListAdapter extends BaseAdapter {

	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	final CalendarWidgetNew calendarWidget;
	private final GregorianCalendar firstSunday;
	private final int count;

	/** A list row: the Sunday that starts its week. */
	static class Entry {
		final CalendarDate date;

		Entry(CalendarDate date) {
			this.date = date;
		}
	}

	MonthListAdapter(CalendarWidgetNew cw) {
		calendarWidget = cw;
		firstSunday = new GregorianCalendar(1900, 0, 1);
		// DAY_OF_WEEK is 1 for Sunday, so this moves the date back to the Sunday of its week, or
		// leaves it if it already is one.
		firstSunday.add(GregorianCalendar.DATE, 1 - firstSunday.get(GregorianCalendar.DAY_OF_WEEK));
		// Needs firstSunday set first, since getPosition counts from it.
		count = getPosition(new CalendarDate(2100, 11, 31)) + 1;
	}

	Entry getEntry(int position) {
		GregorianCalendar c = (GregorianCalendar) firstSunday.clone();
		c.add(GregorianCalendar.DATE, position * 7);
		return new Entry(new CalendarDate(c.get(GregorianCalendar.YEAR),
				c.get(GregorianCalendar.MONTH), c.get(GregorianCalendar.DAY_OF_MONTH)));
	}

	/** The row of the week that holds the date (month 0-based). */
	int getPosition(CalendarDate date) {
		GregorianCalendar c = new GregorianCalendar(date.year, date.month, date.day);
		// Local midnights can be 23 or 25 hours apart across daylight-saving changes, so the day
		// count is rounded rather than truncated; a date 10 days after firstSunday gives row 1.
		long days = Math.round((c.getTimeInMillis() - firstSunday.getTimeInMillis()) / (double) DAY_MILLIS);
		return (int) (days / 7);
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already holds its seven cells; only a new row builds them.
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = new LinearLayout(parent.getContext());
			row.setOrientation(LinearLayout.HORIZONTAL);
			for (int i = 0; i < 7; i++) {
				TextView tv = new TextView(parent.getContext());
				tv.setGravity(Gravity.CENTER);
				row.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
			}
		}
		// Applied on every call, since a recycled row may carry an older height.
		int height = calendarWidget.rowHeight > 0 ? calendarWidget.rowHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
		row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		GregorianCalendar c = (GregorianCalendar) firstSunday.clone();
		c.add(GregorianCalendar.DATE, position * 7);
		for (int i = 0; i < 7; i++) {
			TextView tv = (TextView) row.getChildAt(i);
			tv.setText(String.valueOf(c.get(GregorianCalendar.DAY_OF_MONTH)));
			boolean current = c.get(GregorianCalendar.YEAR) == calendarWidget.year
					&& c.get(GregorianCalendar.MONTH) == calendarWidget.month;
			tv.setTextColor(current ? Color.BLACK : Color.GRAY);
			c.add(GregorianCalendar.DATE, 1);
		}
		return row;
	}
}
