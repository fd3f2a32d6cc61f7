package com.sylador.creditcard.activity.calendar.view;

import android.util.Log;

/**  
 * 月下一页操作实现  
 */  
class MonthNextTask implements Runnable {  

	final CalendarPageChangeListener listener;
	
	MonthNextTask(CalendarPageChangeListener l){
		listener = l;
	}
	
	/**
	 * Posted by CalendarPageChangeListener once the pager settles on page 2, the month after.
	 */
	@Override
	public void run() {
		Log.e(CalendarWidgetNew.class.getSimpleName(), "change current month");
		listener.calendarWidget.pagerAdapter.monthNext();
	}

}
