/*
 * Subclass of CalendarBaseView that adds no members of its own.
 */
package com.sylador.creditcard.activity.calendar.view;

public class CalendarMonthBase extends CalendarBaseView {  

}
