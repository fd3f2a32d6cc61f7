/*
 * Draws a page indicator for a ViewPager as a row of image views, showing at most three page dots
 * at a time in groups of three. Left and right arrows appear when pages exist before or after the
 * group. bindViewPager stores the page count, draws once for the current item and registers a
 * PageControlListener on the pager.
 */
package com.sylador.creditcard.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.diy.home.DataLoadListener;
import com.sylador.creditcard.activity.diy.home.ScreenChangeListener;

public class PageControlView extends LinearLayout {
	private Context context;
	private int pageCount;// 总数

	public PageControlView(Context context) {
		super(context);
		setContext(context);
	}

	public PageControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setContext(context);
	}

	private void setContext(Context context) {
		this.context = context;
	}

	public void showPageIndicator(int currentPage) {
		removeAllViews();
		// Pages are counted from 1 from here on.
		int current = currentPage + 1;
		int count = pageCount;// 总数
		// With no bound pager the count is 0; that case and a single page both leave the view
		// empty, since every child was already removed.
		if (count > 1) {
			// 每组显示3个页码，window为当前组的起始下标
			int multiThree = current % 3 == 0 ? ((current / 3) - 1) : (current / 3);
			// For current 5, 5 % 3 is 2, so the group index is 1 and window is 3, giving dots for
			// pages 4 to 6. For current 3 the group index is 0 and window is 0, so the last page
			// of a group stays in that group.
			int window=multiThree*3;
			
			// A current page of 0 (index -1) gives group -1 and window -3, which is clamped to the
			// first group.
			if(window<0)
				window=0;
			
			// The left arrow appears from page 4 on, that is, whenever the group is not the first.
			if (current > 3) {
				ImageView leftmore = new ImageView(context);
				leftmore.setImageResource(R.drawable.img_daohang_left);
				addView(leftmore);
			}

			// Dots stop at the last page, so a final group may show only one or two; the current
			// page gets the active image.
			for (int i = 0; i < 3 && (window+i + 1) <= count && count >= 2; i++) {
				ImageView pageratio = new ImageView(context);
				if ((window + i + 1) == current) {
					pageratio.setImageResource(R.drawable.ic_daohang_a);
				} else {
					pageratio.setImageResource(R.drawable.ic_daohang_b);
				}

				addView(pageratio);
			}

			// With 7 pages and window 3, 7 > 6, so a right arrow follows the dots for pages 4 to
			// 6.
			if (count > window + 3) {
				ImageView rightmore = new ImageView(context);
				rightmore.setImageResource(R.drawable.img_daohang_right);
				addView(rightmore);
			}
			

		}
	}

	public void bindViewPager(ViewPager viewPager, int pageCount) {
		this.pageCount = pageCount;
		int currentPageIndex = viewPager.getCurrentItem();
		showPageIndicator(currentPageIndex);
		viewPager.setOnPageChangeListener(new PageControlListener(this));
	}
	
	private ScreenChangeListener dataLoadListener;
	public void setOnScreenChangeListenerDataLoad(ScreenChangeListener listener) {
		this.dataLoadListener = listener;
	}
	
	private DataLoadListener dataLoadsListener;
	public void setOnScreenChangeListenerDataLoads(DataLoadListener listener) {
		this.dataLoadsListener = listener;
	}
}
