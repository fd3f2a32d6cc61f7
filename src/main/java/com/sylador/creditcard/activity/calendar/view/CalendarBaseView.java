package com.sylador.creditcard.activity.calendar.view;

/**
 * Common base of the calendar views in this package. CalendarMonthBase extends it and, like it,
 * adds nothing of its own.
 */
public class CalendarBaseView {
}
