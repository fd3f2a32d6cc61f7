/*
 * Drives month paging from the three-page ViewPager. When a swipe settles on page 0 or page 2, it
 * posts a previous-month or next-month task to the widget's handler. The widget starts the pager
 * on page 1, the centre page.
 */
package com.sylador.creditcard.activity.calendar.view;

import android.support.v4.view.ViewPager;

/**  
 * 切换页面监听  
 */  
class CalendarPageChangeListener implements ViewPager.OnPageChangeListener {

	final CalendarWidgetNew calendarWidget;
	
	CalendarPageChangeListener(CalendarWidgetNew ccn){
		calendarWidget = ccn;
	}
	
	 @Override  
     public void onPageScrollStateChanged(int state) {  
          // The state is stored on the widget before any other check, so the widget sees dragging
          // and settling states too.
          calendarWidget.scrollState = state;  
         // Month shifts happen only at idle, after the page animation ends. Posting defers the
         // shift until this callback has returned.
         if (state == ViewPager.SCROLL_STATE_IDLE) {  
             int tab = calendarWidget.viewPager.getCurrentItem();  
             switch (tab) {  
             case 0:  
            	 calendarWidget.handler.post(new MonthPrevTask(this));  
                 break;  
             case 2:  
            	 calendarWidget.handler.post(new MonthNextTask(this));  
                 break;  
             }  
         }  
     }  
  
     @Override  
     public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {  
    	 
     }  
  
     @Override  
     public void onPageSelected(int position) {  
     }  
}
