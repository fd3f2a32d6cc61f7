/*
 * Builds and refreshes three month pages whose dates are all read from the widget's year, month
 * and day fields. setDate and the day taps write those fields, and refreshDates redraws whichever
 * pages exist. pages keeps the views the pager has instantiated, with null for a slot that is not
 * alive. clearMonth sets cleared, which makes fillPage leave every page blank until refreshDates
 * resets it.
 */
package com.sylador.creditcard.activity.calendar.view;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;

/**
 * Three month pages: page 0 is the month before the widget's current month, page 1 the current
 * month and page 2 the month after. Moving the month rebuilds the pages and puts the pager back
 * on the middle page. Each page has six rows of seven days from Sunday.
 */
class CalendarPagerAdapter extends PagerAdapter {

	final CalendarWidgetNew calendarWidget;
	private final LinearLayout[] pages = new LinearLayout[3];
	private boolean loading;
	private boolean cleared;

	CalendarPagerAdapter(CalendarWidgetNew cw) {
		calendarWidget = cw;
	}

	/** True while the pages are being rebuilt. */
	boolean isLoading() {
		return loading;
	}

	/** Month is 0-based. Throws IllegalArgumentException for a date checkDate refuses. */
	void setDate(int year, int month, int day) {
		// Checked before any field is written, so a refused date leaves the widget unchanged.
		calendarWidget.checkDate(new CalendarDate(year, month, day));
		calendarWidget.year = year;
		calendarWidget.month = month;
		calendarWidget.day = day;
		refreshDates();
	}

	CalendarDate getCurrentDate() {
		return new CalendarDate(calendarWidget.year, calendarWidget.month, calendarWidget.day);
	}

	/** Empties the pages; refreshDates fills them again. */
	void clearMonth() {
		cleared = true;
		for (LinearLayout page : pages) {
			if (page != null) {
				page.removeAllViews();
			}
		}
	}

	void refreshDates() {
		loading = true;
		cleared = false;
		for (int i = 0; i < pages.length; i++) {
			if (pages[i] != null) {
				fillPage(pages[i], i);
			}
		}
		loading = false;
	}

	void monthNext() {
		moveMonth(1);
	}

	void monthPrev() {
		moveMonth(-1);
	}

	private void moveMonth(int delta) {
		GregorianCalendar c = new GregorianCalendar(calendarWidget.year, calendarWidget.month, 1);
		c.add(GregorianCalendar.MONTH, delta);
		// Clamping keeps the day valid: day 31 moving from January to February becomes 28, or 29
		// in a leap year.
		int maxDay = c.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
		setDate(c.get(GregorianCalendar.YEAR), c.get(GregorianCalendar.MONTH),
				Math.min(calendarWidget.day, maxDay));
		// The pages now centre on the new month, so the pager must be back on the middle page for
		// that month to show.
		calendarWidget.viewPager.setCurrentItem(1, false);
	}

	private void fillPage(LinearLayout page, int position) {
		page.removeAllViews();
		if (cleared) {
			return;
		}
		GregorianCalendar first = new GregorianCalendar(calendarWidget.year, calendarWidget.month, 1);
		// Page 0 is one month back and page 2 one month on; GregorianCalendar rolls the year over
		// at January and December.
		first.add(GregorianCalendar.MONTH, position - 1);
		final int shownYear = first.get(GregorianCalendar.YEAR);
		final int shownMonth = first.get(GregorianCalendar.MONTH);
		GregorianCalendar c = (GregorianCalendar) first.clone();
		// Steps back to the Sunday of the 1st's week: a Thursday 1st (DAY_OF_WEEK 5) moves back
		// four days, while a Sunday 1st stays put and opens row 0.
		c.add(GregorianCalendar.DATE, 1 - first.get(GregorianCalendar.DAY_OF_WEEK));
		// A rowHeight of zero or less lets rows size to their text.
		int height = calendarWidget.rowHeight > 0 ? calendarWidget.rowHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
		for (int row = 0; row < 6; row++) {
			LinearLayout line = new LinearLayout(page.getContext());
			line.setOrientation(LinearLayout.HORIZONTAL);
			for (int col = 0; col < 7; col++) {
				final CalendarDate date = new CalendarDate(c.get(GregorianCalendar.YEAR),
						c.get(GregorianCalendar.MONTH), c.get(GregorianCalendar.DAY_OF_MONTH));
				boolean inMonth = date.year == shownYear && date.month == shownMonth;
				TextView tv = new TextView(page.getContext());
				tv.setGravity(Gravity.CENTER);
				tv.setText(calendarWidget.dateMarks.containsKey(date) ? date.day + "\n•" : String.valueOf(date.day));
				tv.setTextColor(inMonth ? Color.BLACK : Color.GRAY);
				// The selected day is highlighted only on the middle page.
				if (inMonth && position == 1 && date.day == calendarWidget.day) {
					tv.setBackgroundColor(0xff67a8ef);
					tv.setTextColor(Color.WHITE);
				}
				// Only days of the shown month respond to taps; the listener stores the day on the
				// widget before notifying.
				if (inMonth) {
					tv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							calendarWidget.day = date.day;
							if (calendarWidget.dateSelectedListener != null) {
								calendarWidget.dateSelectedListener.onDateSelected(date);
							}
						}
					});
				}
				line.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
				c.add(GregorianCalendar.DATE, 1);
			}
			page.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		}
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LinearLayout page = new LinearLayout(container.getContext());
		page.setOrientation(LinearLayout.VERTICAL);
		page.setBackgroundColor(Color.WHITE);
		pages[position] = page;
		fillPage(page, position);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		// The slot is cleared only while it still holds this page, so a page already instantiated
		// again for the position is kept.
		if (pages[position] == object) {
			pages[position] = null;
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
