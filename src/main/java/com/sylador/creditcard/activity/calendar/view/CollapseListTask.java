/*
 * Runnable posted by onExpanded after RefreshDatesTask, so the month list collapses once the pager
 * dates have refreshed.
 */
package com.sylador.creditcard.activity.calendar.view;

/**  
 * 收缩列表  
 */  
class CollapseListTask implements Runnable {  

	final CalendarWidgetNew calendarWidget;
	
	CollapseListTask(CalendarWidgetNew cw){
		calendarWidget = cw;
	}
	
	@Override
	public void run() {
		calendarWidget.monthList.setExpanded(false);
	}

}
