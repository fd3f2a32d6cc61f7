/*
 * Supplies month pages to CalActivity's pager, building each fragment from its position and the
 * activity's shared dueDayMap through CalendarFragmentFactory.
 */
package com.sylador.creditcard.activity.calendar;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import com.sylador.creditcard.activity.calendar.month.CalendarFragmentFactory;

class CalendarPagerAdapter extends FragmentPagerAdapter {
	final CalActivity activity;

	public CalendarPagerAdapter(CalActivity activity,FragmentManager fm) {
		super(fm);
		this.activity = activity;
		
	}

	@Override
	public Fragment getItem(int position) {
		return CalendarFragmentFactory.createFragment(position,activity.dueDayMap);
	}

	@Override

	public int getCount() {
		// A fixed page count, so the pager can never move past position 999.
		return 1000;
	}

}
