package com.sylador.creditcard.activity.calendar.view;

import android.util.Log;

/**  
 * 月上一页操作实现  
 */  
class MonthPrevTask implements Runnable {  

	final CalendarPageChangeListener listener;
	
	MonthPrevTask(CalendarPageChangeListener l){
		listener = l;
	}
	
	/**
	 * Posted by CalendarPageChangeListener once the pager settles on page 0, the month before.
	 */
	@Override
	public void run() {
		Log.e(CalendarWidgetNew.class.getSimpleName(), "change current month");
		listener.calendarWidget.pagerAdapter.monthPrev();
	}

}
