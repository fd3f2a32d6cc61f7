package com.sylador.creditcard.activity.calendar.month;

import java.util.Calendar;

/**
 * Page arithmetic for the month pager: page 500 is the current month, each page before or after
 * it is one month earlier or later.
 */
public class CalendarUtils {

	public static final int CURRENT_MONTH_POSITION = 500;

	/**
	 * The first day of the month shown on the given page.
	 */
	public static Calendar getCalendarForPosition(int position) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.add(Calendar.MONTH, position - CURRENT_MONTH_POSITION);
		return calendar;
	}

	/**
	 * A 1-based month as two digits, so 3 gives "03" and 11 gives "11".
	 */
	public static String formatMonth(int month) {
		return month < 10 ? "0" + month : String.valueOf(month);
	}
}
