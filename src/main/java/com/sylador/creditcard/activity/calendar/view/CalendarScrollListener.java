/*
 * Keeps the month list, the range listener and the pager in step while the list scrolls. Every
 * scroll reports the visible date span. When the list comes to rest, the pager moves to the date
 * in the first visible row.
 */
package com.sylador.creditcard.activity.calendar.view;

import android.util.Log;
import android.widget.AbsListView;

/**  
 * 列表滚动监听  
 */  
class CalendarScrollListener implements AbsListView.OnScrollListener {  

	final CalendarWidgetNew calendarWidget;
	
	CalendarScrollListener(CalendarWidgetNew cw) {
		calendarWidget = cw;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		//将position更新到listView中
		MonthListView mv = ((MonthListView) view);
		// The list is told its first visible row before the range is read.
		mv.setPosition(firstVisibleItem);
		
		if(calendarWidget.rangeListener != null){
			CalendarDate startDate = calendarWidget.monthListAdapter.getEntry(firstVisibleItem).date;
			// The last visible row index is first plus count minus one. For example, first 10 with
			// 5 visible gives rows 10 to 14.
			CalendarDate endDate = calendarWidget.monthListAdapter.getEntry(firstVisibleItem + visibleItemCount - 1).date;
			calendarWidget.rangeListener.onRangeChanged(startDate, endDate);
		}
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		//监听滚动变化
		if(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE || calendarWidget.pagerAdapter.isLoading()){
			
		}else{
			calendarWidget.monthList.setExpanded(false);
		}
			
		if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && calendarWidget.monthList != null){
			if(calendarWidget.monthList.getAdapter() != null){
				// At idle, the date in the top visible row becomes the pager's date.
				int position =  calendarWidget.monthList.getFirstVisiblePosition();
				CalendarDate date = ((MonthListAdapter)calendarWidget.monthList.getAdapter()).getEntry(position).date;
				if(calendarWidget.pagerAdapter != null){
					Log.e(CalendarWidgetNew.class.getSimpleName(), String.format("scroll to year %d month %d date %d", date.year, date.month, date.day));
					calendarWidget.pagerAdapter.setDate(date.year, date.month, date.day);
				}
			}
		}
		
	}

}
