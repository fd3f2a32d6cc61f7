package com.sylador.creditcard.activity.calendar.widget;

import java.util.Calendar;

/**
 * Month arithmetic for the calendar screen. Months are 1-based (1 is January) and weekdays run
 * from 0 for Sunday to 6 for Saturday, the order of the week rows.
 */
public class CalendarHelper {

	/**
	 * A year divisible by 4 is a leap year, except a century year that is not divisible by 400.
	 */
	public boolean isLeapYear(int year) {
		if (year % 100 == 0) {
			return year % 400 == 0;
		}
		return year % 4 == 0;
	}

	/**
	 * Number of days in the month; February has 29 days when leap is true.
	 */
	public int getDaysOfMonth(boolean leap, int month) {
		switch (month) {
		case 2:
			return leap ? 29 : 28;
		case 4:
		case 6:
		case 9:
		case 11:
			return 30;
		default:
			return 31;
		}
	}

	/**
	 * Weekday of the first day of the month, which is also the number of blank cells before it
	 * in a row that starts on Sunday.
	 */
	public int getWeekdayOfMonth(int year, int month) {
		return getWeekday(year, month, 1);
	}

	/**
	 * Weekday of the last day of the month; 6 means the month ends on a Saturday and so fills its
	 * last row.
	 */
	public int getLastWeekdayOfMonth(int year, int month, int days) {
		return getWeekday(year, month, days);
	}

	private int getWeekday(int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(year, month - 1, day);
		return cal.get(Calendar.DAY_OF_WEEK) - 1;
	}
}
