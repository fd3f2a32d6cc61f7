/*
 * Builds the month fragment for a pager page, passing the position and due-day map in its
 * arguments for onCreateView to read back.
 */
package com.sylador.creditcard.activity.calendar.month;

import android.app.Fragment;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the month page for a pager position; page 500 is the current month.
 */
public class CalendarFragmentFactory {

	public static Fragment createFragment(int position, Map<String, String> dueDayMap) {
		Fragment fragment = new CalendarMonthFragment();
		Bundle args = new Bundle();
		args.putInt(CalendarMonthFragment.ARG_POSITION, position);
		// Null becomes an empty map and any other map is copied, so the fragment never shares the
		// caller's map.
		args.putSerializable(CalendarMonthFragment.ARG_DUE_DAYS,
				dueDayMap == null ? new HashMap<String, String>() : new HashMap<String, String>(dueDayMap));
		fragment.setArguments(args);
		return fragment;
	}
}
