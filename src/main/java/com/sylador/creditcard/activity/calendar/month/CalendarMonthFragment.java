/*
 * Turns a pager position and a due-day map into a grid of 42 day cells. MonthAdapter works out
 * every cell's Calendar once in its constructor, starting from the first of the month for the
 * position and stepping back to the Sunday before it. getView then only colours each cell by
 * month, statement day, due day and today. A tap passes the cell's date text to the hosting
 * CalActivity.
 */
package com.sylador.creditcard.activity.calendar.month;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.calendar.CalActivity;

import java.util.Calendar;
import java.util.Map;

/**
 * One month page: six rows of seven days from Sunday. The first row always holds days of the
 * month before, a whole row when the 1st is a Sunday. Tapping a day loads that day's promotions
 * the same way a tap in the week row does.
 */
public class CalendarMonthFragment extends Fragment {

	static final String ARG_POSITION = "position";
	static final String ARG_DUE_DAYS = "dueDays";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Falls back to the current month when the arguments carry no position.
		int position = getArguments().getInt(ARG_POSITION, CalendarUtils.CURRENT_MONTH_POSITION);
		// Not null when the fragment comes from CalendarFragmentFactory, which always stores a
		// map.
		Map<String, String> dueDays = (Map<String, String>) getArguments().getSerializable(ARG_DUE_DAYS);
		GridView grid = (GridView) inflater.inflate(R.layout.calendar_view, container, false);
		final MonthAdapter adapter = new MonthAdapter(inflater.getContext(), position, dueDays);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				// With any other host activity the tap is ignored.
				if (getActivity() instanceof CalActivity) {
					((CalActivity) getActivity()).onReminderRequested(adapter.getDateText(pos));
				}
			}
		});
		return grid;
	}

	static class MonthAdapter extends BaseAdapter {
		private final Context context;
		private final int cellHeight;
		private final Calendar[] cells = new Calendar[42];
		private final int month;
		private final int statementDay;
		private final int dueDay;

		MonthAdapter(Context context, int position, Map<String, String> dueDays) {
			this.context = context;
			// A seventh of the screen width, so cells come out about square when the grid spans
			// the screen.
			this.cellHeight = context.getResources().getDisplayMetrics().widthPixels / 7;
			this.statementDay = parseDay(dueDays, "1");
			this.dueDay = parseDay(dueDays, "0");
			Calendar first = CalendarUtils.getCalendarForPosition(position);
			month = first.get(Calendar.MONTH);
			// DAY_OF_WEEK runs from 1 for Sunday, so a Wednesday 1st gives 3 and the 1st lands in
			// cell 3; a Sunday 1st gives 0, which is pushed to 7 below.
			int leading = first.get(Calendar.DAY_OF_WEEK) - 1;
			if (leading == 0) {
				leading = 7;
			}
			for (int i = 0; i < cells.length; i++) {
				// Each cell gets its own clone, so first stays on the 1st for the later offsets.
				Calendar c = (Calendar) first.clone();
				c.add(Calendar.DATE, i - leading);
				cells[i] = c;
			}
		}

		private static int parseDay(Map<String, String> dueDays, String key) {
			try {
				// A null map, a missing key or text that is not a number all give 0, which matches
				// no day and so marks nothing.
				return Integer.valueOf(dueDays.get(key).trim());
			} catch (Exception e) {
				return 0;
			}
		}

		/** The cell's date as year-month-day without zero padding. */
		String getDateText(int position) {
			Calendar c = cells[position];
			return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DATE);
		}

		@Override
		public int getCount() {
			return cells.length;
		}

		@Override
		public Object getItem(int position) {
			return cells[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView cell = (TextView) (convertView != null ? convertView
					: LayoutInflater.from(context).inflate(R.layout.item_calendar, parent, false));
			cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));
			Calendar c = cells[position];
			int day = c.get(Calendar.DATE);
			boolean inMonth = c.get(Calendar.MONTH) == month;
			cell.setText(String.valueOf(day));

			int textColor = inMonth ? Color.BLACK : Color.GRAY;
			// The statement day is tested first, so when both keys name the same day the statement
			// colour wins; only days of the shown month are marked.
			if (inMonth && day == statementDay) {
				textColor = 0xffff8c00;
			} else if (inMonth && day == dueDay) {
				textColor = 0xffe53935;
			}
			Calendar today = Calendar.getInstance();
			// Today wins over every other colour, even on a grey day of a neighbouring month.
			boolean isToday = c.get(Calendar.YEAR) == today.get(Calendar.YEAR)
					&& c.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
			cell.setTextColor(isToday ? Color.WHITE : textColor);
			cell.setBackgroundColor(isToday ? 0xff67a8ef : Color.WHITE);
			return cell;
		}
	}
}
