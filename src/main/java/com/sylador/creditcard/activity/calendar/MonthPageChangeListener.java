/*
 * Reacts when CalActivity's pager settles on a new page. It converts the position to a calendar
 * month and shows that as the year-month title in both month labels. It then clears the grid
 * flipper and selects a day in that month. Only onPageSelected does any work; the scroll callbacks
 * are left empty.
 */
package com.sylador.creditcard.activity.calendar;

import android.support.v4.view.ViewPager;

import com.sylador.creditcard.activity.calendar.month.CalendarUtils;
import com.sylador.creditcard.util.MessageUtil;

import java.util.Calendar;

class MonthPageChangeListener implements ViewPager.OnPageChangeListener {
	final CalActivity activity;

	MonthPageChangeListener(CalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		Calendar calendar = CalendarUtils.getCalendarForPosition(position);
		 // Calendar.MONTH is zero-based, hence the +1 before formatting.
		 activity.monthTitle = calendar.get(Calendar.YEAR) + "-" + CalendarUtils.formatMonth(calendar.get(Calendar.MONTH) + 1);
		activity.topMonthText.setText(activity.monthTitle);
		activity.bottomMonthText.setText(activity.monthTitle);



		activity.gridFlipper.removeAllViews();
		  MessageUtil.logTagged("ff", "nowMonth....."+activity.currentMonth);
		  MessageUtil.logTagged("ff", "changeMonth"+CalendarUtils.formatMonth(calendar.get(Calendar.MONTH) + 1));

		// The current month of the current year selects currentDay; every other month selects day
		// 1. formatMonth must return digits only, or Integer.valueOf throws.
		if(Integer.valueOf(CalendarUtils.formatMonth(calendar.get(Calendar.MONTH) + 1)).intValue()==activity.currentMonth
				&& calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)){
			activity.selectDate(activity.monthTitle+ "-" +activity.currentDay);		
		}
		else {		
		activity.selectDate(activity.monthTitle + "-" + "1");
		}
		
		// currentPageIndex is read back from the pager rather than taken from the position
		// argument.
		activity.currentPageIndex = activity.monthPager.getCurrentItem();

	}

}
