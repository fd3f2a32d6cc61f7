/*
 * Runnable posted by onCollapsed after ClearMonthTask that switches the month list to its expanded
 * state.
 */
package com.sylador.creditcard.activity.calendar.view;

/**  
 * 展开列表  
 */  
class ExpandListTask implements Runnable {  
 
	final CalendarWidgetNew calendarWidget;
	
	ExpandListTask(CalendarWidgetNew cw){
		calendarWidget = cw;
	}
	
	@Override
	public void run() {
		calendarWidget.monthList.setExpanded(true);
	}

}
