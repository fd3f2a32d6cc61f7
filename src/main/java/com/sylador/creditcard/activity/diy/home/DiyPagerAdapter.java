/*
 * Serves a fixed, caller-owned list of fragments to a ViewPager, one page per entry.
 * getItemPosition simply defers to the base class.
 */
package com.sylador.creditcard.activity.diy.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class DiyPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	private List<Fragment> fragments;
	
	public DiyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}
	
	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
