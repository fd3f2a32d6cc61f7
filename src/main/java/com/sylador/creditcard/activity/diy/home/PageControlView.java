/*
 * Row of page dots for a ViewPager, shown in windows of three pages, with an oval marker when
 * pages lie before or after the window. bindPager records the page count, draws the current page
 * and installs a PageControlListener on the pager. updateIndicators rebuilds the whole row from
 * scratch each time.
 */
package com.sylador.creditcard.activity.diy.home;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylador.creditcard.R;

public class PageControlView extends LinearLayout {

	private int pageCount;

	private DataLoadListener dataLoadListener;

	private ScreenChangeListener screenChangeListener;

	/**
	 * Kept for creating the indicator ImageViews.
	 */
	private Context context;

	public void bindPager(ViewPager pager, int count) {
		this.pageCount = count;
		int index = pager.getCurrentItem();

		updateIndicators(index);
		pager.setOnPageChangeListener(new PageControlListener(this));
	}

	/**
	 * The window start is the 0-based first page of the group of three that holds the current
	 * page. E.g. index 4 is page 5, so the window covers pages 4 to 6. The row then gets a leading
	 * oval, dot 5 focused, and a trailing oval if pageCount exceeds 6.
	 */
	public void updateIndicators(int index) {
		this.removeAllViews();
		int ii = index + 1;
		// With one page or none, the row is left empty.
		if (pageCount > 1) {
			int nindx = 0;
			if (ii % 3 == 0)
				nindx = ii / 3 - 1;
			else
				nindx = ii / 3;
			nindx = nindx * 3;
			if (nindx < 0) {
				nindx = 0;
			}

			if (ii > 3) {
				ImageView tmp = new ImageView(context);
				tmp.setImageResource(R.drawable.page_control_oval2);
				this.addView(tmp);
			}
			for (int i = 0; i < 3; i++) {

				if (nindx + i + 1 <= pageCount && pageCount >= 2) {

					ImageView indicator = new ImageView(context);

					if (nindx + i + 1 == ii) {
						indicator
								.setImageResource(R.drawable.page_control_dot_focused);
					} else {
						indicator
								.setImageResource(R.drawable.page_control_dot);

					}
					this.addView(indicator);
				}
			}
			if (pageCount > nindx + 3) {
				ImageView tmp = new ImageView(context);
				tmp.setImageResource(R.drawable.page_control_oval);
				this.addView(tmp);

			}

		} else {
			return;
		}

	}

	private void setContext(Context context) {
		this.context = context;
	}

	public PageControlView(Context context) {
		super(context);
		setContext(context);
	}

	public PageControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setContext(context);
	}

	public void setOnScreenChangeListenerDataLoad(
			ScreenChangeListener screenChangeListener) {
		this.screenChangeListener = screenChangeListener;
	}

	public void setOnScreenChangeListenerDataLoads(
			DataLoadListener dataLoadListener) {
		this.dataLoadListener = dataLoadListener;
	}

}
