package com.sylador.creditcard.activity.calendar.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Map;

/**
 * One week row of the calendar: seven cells from Sunday to Saturday for the given week of a
 * month (month 1-based, week 1 is the row that holds the 1st). Cells before the 1st or after the
 * last day belong to the neighbouring month and are drawn grey. dueDays holds the statement day
 * under "1" and the payment due day under "0"; "0" marks nothing.
 */
public class CalendarAdapter extends BaseAdapter {

	private final Context context;
	private final int cellHeight;
	private final String[] dayTexts = new String[7];
	private final int[] days = new int[7];
	private final int[] years = new int[7];
	private final int[] months = new int[7];
	private final boolean[] inMonth = new boolean[7];
	private final int statementDay;
	private final int dueDay;
	private int selectedPosition;
	private int todayPosition = -1;

	public CalendarAdapter(Context context, Resources resources, int year, int month, int day,
			int week, int lastWeekIndex, int selectedPos, boolean firstWeek,
			Map<String, String> dueDays) {
		this.context = context;
		this.cellHeight = resources.getDisplayMetrics().widthPixels / 7;
		this.statementDay = parseDay(dueDays, "1");
		this.dueDay = parseDay(dueDays, "0");
		this.selectedPosition = selectedPos;

		CalendarHelper helper = new CalendarHelper();
		int leading = helper.getWeekdayOfMonth(year, month);
		int daysOfMonth = helper.getDaysOfMonth(helper.isLeapYear(year), month);
		int prevYear = month == 1 ? year - 1 : year;
		int prevMonth = month == 1 ? 12 : month - 1;
		int nextYear = month == 12 ? year + 1 : year;
		int nextMonth = month == 12 ? 1 : month + 1;
		int daysOfPrevMonth = helper.getDaysOfMonth(helper.isLeapYear(prevYear), prevMonth);

		Calendar today = Calendar.getInstance();
		for (int i = 0; i < 7; i++) {
			int n = (week - 1) * 7 + i - leading + 1;
			if (n < 1) {
				days[i] = daysOfPrevMonth + n;
				years[i] = prevYear;
				months[i] = prevMonth;
			} else if (n > daysOfMonth) {
				days[i] = n - daysOfMonth;
				years[i] = nextYear;
				months[i] = nextMonth;
			} else {
				days[i] = n;
				years[i] = year;
				months[i] = month;
				inMonth[i] = true;
			}
			dayTexts[i] = String.valueOf(days[i]);
			// Seven consecutive days never repeat a day number, so the selected day is found by
			// its number alone.
			if (days[i] == day) {
				selectedPosition = i;
			}
			if (years[i] == today.get(Calendar.YEAR) && months[i] == today.get(Calendar.MONTH) + 1
					&& days[i] == today.get(Calendar.DATE)) {
				todayPosition = i;
			}
		}
	}

	private static int parseDay(Map<String, String> dueDays, String key) {
		try {
			return Integer.valueOf(dueDays.get(key).trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/** The day numbers of the seven cells, Sunday first. */
	public String[] getWeekDays() {
		return dayTexts;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void selectPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	/** The year of the cell, which differs from the row's month for neighbouring-month days. */
	public int getYearAt(int position) {
		return years[position];
	}

	/** The 1-based month of the cell. */
	public int getMonthAt(int position) {
		return months[position];
	}

	@Override
	public int getCount() {
		return 7;
	}

	@Override
	public Object getItem(int position) {
		return dayTexts[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));
		cell.setGravity(Gravity.CENTER);
		cell.setTextSize(16);
		cell.setText(dayTexts[position]);

		int textColor = inMonth[position] ? Color.BLACK : Color.GRAY;
		if (inMonth[position] && days[position] == statementDay) {
			textColor = 0xffff8c00;
		} else if (inMonth[position] && days[position] == dueDay) {
			textColor = 0xffe53935;
		}
		int background = position == todayPosition ? 0xffd6e8fb : Color.WHITE;
		if (position == selectedPosition) {
			background = 0xff67a8ef;
			textColor = Color.WHITE;
		}
		cell.setTextColor(textColor);
		cell.setBackgroundColor(background);
		return cell;
	}
}
