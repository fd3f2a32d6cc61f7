/*
 * Immutable year, month and day triple that serves as a key in the widget's date maps, so that two
 * instances with equal fields count as the same key.
 */
package com.sylador.creditcard.activity.calendar.view;

public class CalendarDate {
	
	public final int year;
	public final int month;
	public final int day;
	
	public CalendarDate(int y, int m, int d) {
		year = y;
		month = m;
		day = d;
	}

	@Override
	public boolean equals(Object o) {
		CalendarDate obj = (CalendarDate) o;
		return obj.year == year && obj.month == month && obj.day == day;
	}

	@Override
	public int hashCode() {
		// Packs the fields as decimal digits, with day in the last two and month in the two
		// before.
		return year * 10000 + month * 100 + day;
	}
}
