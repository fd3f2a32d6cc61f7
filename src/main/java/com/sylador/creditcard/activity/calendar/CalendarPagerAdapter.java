package com.sylador.creditcard.activity.calendar;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.a.g;

import com.sylador.creditcard.activity.calendar.month.CalendarFragmentFactory;

class CalendarPagerAdapter extends g {
	final CalActivity activity;

	public CalendarPagerAdapter(CalActivity activity,FragmentManager fm) {
		super(fm);
		this.activity = activity;
		
	}

	@Override
	public Fragment a(int position) {
		// Every page is built from its position and the shared dueDayMap.
		return CalendarFragmentFactory.createFragment(position,activity.dueDayMap);
	}

	@Override

	public int b() {
		// The page count is fixed at 1000, so positions run from 0 to 999.
		return 1000;
	}

}
