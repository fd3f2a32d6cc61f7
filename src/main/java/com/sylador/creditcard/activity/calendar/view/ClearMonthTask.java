/*
 * Runnable posted by onCollapsed that asks the pager adapter to clear its month before
 * ExpandListTask runs.
 */
package com.sylador.creditcard.activity.calendar.view;

/**  
 * 清除month  
 */  
class ClearMonthTask implements Runnable {  

	final CalendarWidgetNew calendarWidget;
	
	ClearMonthTask(CalendarWidgetNew cw) {
		calendarWidget = cw;
	}
	
	@Override
	public void run() {
		calendarWidget.pagerAdapter.clearMonth();  
	}

}
