/*
 * Pages a ViewPager through a fixed list of prebuilt GridViews. instantiateItem adds the page to
 * the pager and returns that same view as the page key, which lets isViewFromObject match by
 * identity. destroyItem removes it again.
 */
package com.sylador.creditcard.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import java.util.List;

public class GridPagerAdapter extends PagerAdapter {
	
	private List<GridView> pages;
	
	public GridPagerAdapter(Context context, List<GridView> pages) {
		super();
		this.pages = pages;
	}
	
	@Override
    public Object instantiateItem(View container, int position) {
				((ViewPager) container).addView(pages.get(position));
		// Returning the view itself as the key is what makes the == test in isViewFromObject hold.
		return pages.get(position);
    }

	@Override
	public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
	}

	@Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
	
	@Override
    public int getCount() {
        return pages.size();
    }
	
}
