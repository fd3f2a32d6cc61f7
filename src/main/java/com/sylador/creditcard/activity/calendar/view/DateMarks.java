package com.sylador.creditcard.activity.calendar.view;

/**
 * Marker for a date kept in CalendarWidgetNew.dateMarks. A date that has an entry is drawn with
 * a mark below its number in the month pages.
 */
public class DateMarks {
}
