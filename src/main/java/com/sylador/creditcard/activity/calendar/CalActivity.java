/*
 * Shows a calendar screen with a month pager, a one-week grid in a ViewFlipper, today's date, a
 * reminder panel and a promotion list, all fed from intent extras. onCreate sets up services,
 * views, intent data and today's header, and onStart then builds the pager, the grid for the
 * current date and the list. Week navigation keeps displayYear, displayMonth, displayWeek and
 * lastWeekIndex in step through selectDate, onFling and advanceMonth. Each step builds a fresh
 * CalendarAdapter on a fresh GridView. Scroll and touch-up handlers switch between the month pager
 * and the week strip using calendarTop, calendarBottom and rowHeight.
 */
package com.sylador.creditcard.activity.calendar;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.calendar.month.CalendarUtils;
import com.sylador.creditcard.activity.calendar.widget.CalendarAdapter;
import com.sylador.creditcard.activity.calendar.widget.CalendarHelper;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.adapter.PromotionAdapter;
import com.sylador.creditcard.request.PromCalendarPromotionsRequest;
import com.sylador.creditcard.request.SrCreditBanksQuery;
import com.sylador.creditcard.response.MapOnlyResponse;
import com.sylador.creditcard.response.PromotionsResponse;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.DialogFactory;
import com.sylador.creditcard.util.MainClickDispatch;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;
import com.sylador.creditcard.util.SingleItemClickListener;
import com.sylador.creditcard.view.BoundsChangeListener;
import com.sylador.creditcard.view.MyScrollView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalActivity extends BaseActivity implements
		GestureDetector.OnGestureListener, View.OnTouchListener, BoundsChangeListener {
	
	
	private static int sRowCountBuffer = 0;
	private static int sColumnSpanBuffer = 0;
	private static int sFlagBuffer = 0;
	
	LinearLayout weekBarTop;
	LinearLayout weekBarBottom;
	private MyScrollView scrollView;
	private ListView eventList;
	private TextView eventTitleText;
	private TextView eventDescText;
	private LinearLayout eventContainer;
	private ImageView statusIcon2;
	/**
	 * Scroll offsets that onBoundsChanged and onTouch compare with the scroll view's position to
	 * decide whether the month pager or the week strip shows.
	 */
	int calendarTop;
	int calendarBottom;
	int rowHeight;
	/**
	 * Row of the shown week, starting from weekOfMonth; onFling steps it with each swipe, and
	 * onBoundsChanged uses it to find that row's scroll offset.
	 */
	private int weekRowCount;
	CalendarAdapter calendarAdapter;
	private int parsedYear;
	private int parsedMonth;
	private int parsedDay;
	private int weekOfMonth;
	private int monthWeekCount;
	private String dateKey = "";
	/**
	 * Holds the day count of the parsed month from getDaysOfMonth, which computeWeekCount adds to
	 * the leading blank days.
	 */
	private int firstDayOffset = 0;
	/**
	 * computeWeekCount and selectDate treat a value of 7 the same as 0.
	 */
	private int startWeekday = 0; // 本月第一天在周几
	/**
	 * Scratch result written by both countWeeks and computeWeekCount before they return it.
	 */
	private int weekTemp = 0;
	private CalendarHelper calendarHelper = null; // 日历辅助类
	private boolean isLeapYear = false; // 是否是闰年
	int selectedPosition = 0;
	String[] weekdayNames = new String[7];
	private int displayYear = 0; // 显示的年
	private int displayMonth = 0; // 显示的月
	/**
	 * Week within displayMonth shown by the grid; advanceMonth rolls it into the neighbouring
	 * month when it runs past either end.
	 */
	private int displayWeek = 0;
	private int selectedDay = 0; // 选择日期的日
	private int lastWeekIndex = 0; // 本月总周数
	/**
	 * Pager page matching the shown week; it starts at the pager's first item, onFling moves it
	 * when weekRowCount wraps, and onTouch hands it back to the pager.
	 */
	int currentPageIndex;
	private View scrollChild;
	TextView topMonthText;
	TextView bottomMonthText;
	private MapOnlyResponse reminderData;
	private PromotionsResponse promotionData;
	int currentMonth;
	int currentDay;
	private int spareCounter = 0;
	private int highlightColor = 0xff67a8ef;
	private DisplayMetrics screenMetrics;
	private int listHeight;
	Map<Integer, CheckBox> checkBoxMap;
	public MainClickDispatch clickDispatch;
	Dialog loadingDialog;
	private DialogFactory dialogFactory;
	Dialog alertDialog;
	ViewPager monthPager;
	String monthTitle;
	private Map reminderMap;
	/**
	 * Day-of-month strings for the statement date under key "1" and the payment due date under key
	 * "0". Both are "0" when the reminder extra can't be read. Every CalendarAdapter receives this
	 * map.
	 */
	Map<String, String> dueDayMap;
	private List<Map> promotionList;
	private TextView dayNumberText;
	private TextView weekdayText;
	private TextView monthYearText;
	LinearLayout headerLayout;
	ViewFlipper gridFlipper = null;
	private GridView dayGrid = null; // 日期
	GestureDetector gestureDetector = null;
	/**
	 * Handlers for reminder panel clicks, promotion list item clicks and alert dialog button
	 * clicks, in that order.
	 */
	private SingleClickListener reminderClickHandler = new ButtonClickListener(this);
	private SingleItemClickListener eventItemHandler = new CalendarItemClickListener(this);
	private View.OnClickListener dialogClickHandler = new DismissOnClickListener(this);

	/**
	 * 立刻调整高度以显示全部列表
	 */
	private void fitListHeight(ListView lv) {
		ListAdapter listAdapter = lv.getAdapter();
		// Without an adapter, listHeight keeps its previous value, which setupContent then
		// compares with the screen height.
		if (listAdapter == null) {
			// pre-condition
			return;
		}

		// Measures each row unconstrained, sums the heights and adds one divider between each pair
		// of rows. Three 100px rows with a 2px divider give 304px, which is also kept in
		// listHeight.
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, lv);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = lv.getLayoutParams();
		params.height = totalHeight + (lv.getDividerHeight() * (listAdapter.getCount() - 1));
		lv.setLayoutParams(params);
		listHeight = params.height;
		
	}

	private void loadReminder(MapOnlyResponse rsp, String dateStr) {
		// Only a call without an existing response shows the loading dialog; the callback receives
		// the same response and date string.
		if (rsp == null) {
			showLoading();
		}
		PromCalendarPromotionsRequest req = new PromCalendarPromotionsRequest(dateStr);
		req.sendAsync(this, new PromotionListCallback(this, rsp, dateStr));
	}

	void showAlert(String title, String message) {
		// Dismisses the loading dialog first so the two dialogs are not shown together; the
		// confirm dialog's buttons go to dialogClickHandler.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		alertDialog = dialogFactory.createConfirmDialog(2, true, title, message, dialogClickHandler);
		alertDialog.show();
	}

	private String weekdayName(int idx) {
		// Maps 0 to Sunday through 6 to Saturday, matching DAY_OF_WEEK minus one as computed in
		// setToday; any other index gives an empty string.
		String wday = "";
		switch (idx) {
		case 0:
			wday = "星期日";
			break;
		case 1:
			wday = "星期一";
			break;
		case 2:
			wday = "星期二";
			break;
		case 3:
			wday = "星期三";
			break;
		case 4:
			wday = "星期四";
			break;
		case 5:
			wday = "星期五";
			break;
		case 6:
			wday = "星期六";
			break;
		}
		return wday;
	}

	private void initServices() {
		// Must run before anything that shows a dialog, since showLoading and showAlert use
		// dialogFactory.
		dialogFactory = new DialogFactory(this);
		clickDispatch = new MainClickDispatch(this);

		showStatusMessage(31, "日历");
		showLeftIcon(12);
		showActionButton(21);
	}

	private void loadIntentData() {
		// statusIcon2 must already be bound, so this runs after bindViews; the icon set from the
		// login state here may be replaced below.
		if (!AppUtils.isLoggedIn(this)) {
			statusIcon2.setBackgroundDrawable(getResources().getDrawable(R.drawable.cal_icon_login));
		} else {
			statusIcon2.setBackgroundDrawable(getResources().getDrawable(R.drawable.cal_icon_none));
		}
		// Reads whichever intent is current, which onNewIntent replaces with setIntent before
		// calling here again.
		Intent intent = getIntent();
		dueDayMap = new HashMap<String, String>();
		promotionData = (PromotionsResponse) intent.getSerializableExtra("PromCalendarPromotionsList");
		promotionList = promotionData.getPromotionsList();
		try {

			reminderData = (MapOnlyResponse) intent.getSerializableExtra("PromCalendarReminder");
			// Each intent's reminder extra replaces reminderMap.
			reminderMap = reminderData.getMap();
			String statementDate = reminderMap.get("StatementDate").toString().trim();
			String dueDate = reminderMap.get("PmtDueDate").toString().trim();
			// substring(8) keeps the characters from index 8 on, which is the day part of a
			// year-month-day string with a four-digit year, two-digit month and separators.
			dueDayMap.put("1", statementDate.substring(8));
			dueDayMap.put("0", dueDate.substring(8));
			Calendar today = Calendar.getInstance();

			// The statement day wins when both days equal today; a non-numeric day makes
			// Integer.valueOf throw, which lands in the catch.
			if (Integer.valueOf(dueDayMap.get("1")) == today.get(Calendar.DATE)) {
				statusIcon2.setBackgroundDrawable(getResources().getDrawable(R.drawable.cal_icon_statement));
			} else if (Integer.valueOf(dueDayMap.get("0")) == today
					.get(Calendar.DATE)) {
				statusIcon2.setBackgroundDrawable(getResources().getDrawable(R.drawable.cal_icon_due));
			}
		} catch (Exception e1) {
			// Any failure above, such as a missing extra or key or a short date, sets both days to
			// "0", which matches no calendar day.
			dueDayMap.put("1", "0");
			dueDayMap.put("0", "0");

		}

	}

	private void bindViews() {
		monthPager = (ViewPager) findViewById(R.id.month_pager);
		weekBarTop = (LinearLayout) findViewById(R.id.week_bar_top);
		weekBarBottom = (LinearLayout) findViewById(R.id.week_bar_bottom);
		scrollView = (MyScrollView) findViewById(R.id.scroll_view);
		headerLayout = (LinearLayout) findViewById(R.id.header_layout);
		gridFlipper = (ViewFlipper) findViewById(R.id.grid_flipper);
		dayNumberText = (TextView) findViewById(R.id.day_number_text);
		weekdayText = (TextView) findViewById(R.id.weekday_text);
		monthYearText = (TextView) findViewById(R.id.month_year_text);
		eventTitleText = (TextView) findViewById(R.id.event_title_text);
		eventDescText = (TextView) findViewById(R.id.event_desc_text);
		eventContainer = (LinearLayout) findViewById(R.id.event_container);
		statusIcon2 = (ImageView) findViewById(R.id.status_icon2);
		eventList = (ListView) findViewById(R.id.event_list);
		// The scroll view's first child.
		scrollChild = scrollView.getChildAt(0);
		// Both month labels use the same id, but each is looked up inside a different week bar.
		topMonthText = (TextView) weekBarTop.findViewById(R.id.bottom_month_text);
		bottomMonthText = (TextView) weekBarBottom.findViewById(R.id.bottom_month_text);

		// Lets onTouch snap the scroll position when a drag ends.
		scrollView.setOnTouchListener(this);
	}

	private void setupMonthPager() {
		CalendarPagerAdapter adapter = new CalendarPagerAdapter(this, getFragmentManager());
		WindowManager wm = this.getWindowManager();
		// setupContent also reads screenMetrics to size the promotion list, so this must run
		// first.
		screenMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(screenMetrics);
		// Six rows of square cells, each one seventh of the screen width; a 720px wide screen
		// gives 720 / 7 = 102 and a height of 612px.
		int monthHeight = (screenMetrics.widthPixels / 7) * 6;
		LinearLayout.LayoutParams classPager = new LinearLayout.LayoutParams(
				screenMetrics.widthPixels, monthHeight);
		monthPager.setLayoutParams(classPager);
		monthPager.setAdapter(adapter);
		// currentPageIndex starts from this page, and onTouch later moves the pager back to
		// currentPageIndex.
		monthPager.setCurrentItem(500);
		currentPageIndex = monthPager.getCurrentItem();
	}

	private void setToday() {
		Calendar ca = Calendar.getInstance(); // 得到日历
		
		int dateDay = ca.get(Calendar.DATE);
		// DAY_OF_WEEK is 1 for Sunday, so subtracting one gives weekdayName's 0 to 6 range.
		int yearDay = ca.get(Calendar.DAY_OF_WEEK) - 1;
		int year = ca.get(Calendar.YEAR);
		int month = ca.get(Calendar.MONTH);
		currentMonth = month + 1; // 月份
		currentDay = dateDay;
		// 设置当日信息到视图
		dayNumberText.setText(dateDay + "");
		weekdayText.setText(weekdayName(yearDay));
		monthYearText.setText((month + 1) + "/" + year);
	}

	private void fetchCalendarData() {
		// Shows the loading dialog before the query; SuperRepaymentCallback is handed this
		// activity.
		showLoading();
		SrCreditBanksQuery req = new SrCreditBanksQuery();
		req.sendAsync(this, new SuperRepaymentCallback(this));
	}

	private void bindReminderView() {
		eventContainer.setOnClickListener(reminderClickHandler);
		if (reminderMap != null) {
			// Flag A fills the panel from the statement fields and flag B from the payment due
			// fields. Any other flag shows the no-items message, but only when logged in. A
			// missing key throws, and setupContent catches that.
			String reminderFlag = reminderMap.get("FlagType").toString().trim();
			if (reminderFlag.equals("A")) {
				eventTitleText.setText(reminderMap.get("StatementName").toString().trim());
				eventDescText.setText(reminderMap.get("StatementDesc").toString().trim());
				statusIcon2.setBackgroundDrawable(getResources().getDrawable(R.drawable.cal_icon_statement));
			} else if (reminderFlag.equals("B")) {
				eventTitleText.setText(reminderMap.get("PmtDueName").toString().trim());
				eventDescText.setText(reminderMap.get("PmtDueDesc").toString().trim());
				statusIcon2.setBackgroundDrawable(getResources().getDrawable(R.drawable.cal_icon_due));
			} else if (AppUtils.isLoggedIn(this)) {
				eventTitleText.setText("暂无重要事项信息");
				eventDescText.setVisibility(View.GONE);
				if (AppUtils.isLoggedIn(this)) {
					statusIcon2.setBackgroundDrawable(getResources().getDrawable(R.drawable.cal_icon_none));
				} else {
					statusIcon2.setBackgroundDrawable(getResources().getDrawable(R.drawable.cal_icon_login));
				}
			}
		}
	}

	private void setupContent() {
		// Runs from onStart, so it repeats on every start; it needs the views, dialog factory and
		// intent data set up in onCreate.
		setupMonthPager();
		Calendar now = Calendar.getInstance();
		int year1 = now.get(Calendar.YEAR);
		int month1 = now.get(Calendar.MONTH);
		// Year and month of the current date, with the month formatted by
		// CalendarUtils.formatMonth.
		monthTitle = year1 + "-" + CalendarUtils.formatMonth((month1 + 1));

		MessageUtil.logTagged("tt", "......month....." + monthTitle);
		topMonthText.setText(monthTitle);
		bottomMonthText.setText(monthTitle);
		// An empty string makes selectDate use the current date.
		selectDate("");

		monthPager.setOnPageChangeListener(new MonthPageChangeListener(this));
		monthPager.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
		scrollView.setScrollViewListener(this);
		// The activity is its own gesture listener, so swipes reach onFling through onTouchEvent.
		gestureDetector = new GestureDetector(this);

		// Exceptions from missing reminder keys are swallowed so the rest of the screen still
		// builds.
		try {
			bindReminderView();
		} catch (Exception e) {

		}
		if (promotionList != null) {
			PromotionAdapter adapter = new PromotionAdapter(this, promotionList);
			eventList.setAdapter(adapter);
			checkBoxMap = adapter.getCheckBoxes();
			eventList.setOnItemClickListener(eventItemHandler);

		}

		// If the promotion list measures shorter than the screen, it is stretched to the full
		// screen height and width.
		fitListHeight(eventList);
		if (listHeight < screenMetrics.heightPixels) {
			ViewGroup.LayoutParams listParams = eventList.getLayoutParams();
			listParams.height = screenMetrics.heightPixels;
			listParams.width = screenMetrics.widthPixels;
			eventList.setLayoutParams(listParams);
		}
	}

	private void createDayGrid() {
		// Builds a new seven-column grid each time, because each week change needs its own view
		// for the flipper to animate from the old grid to the new one. One-pixel spacing over the
		// gray background draws the cell borders.
		LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		dayGrid = new GridView(this);
		dayGrid.setNumColumns(7);
		dayGrid.setGravity(Gravity.CENTER_VERTICAL);
		dayGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		dayGrid.setVerticalSpacing(1);
		dayGrid.setHorizontalSpacing(1);
		dayGrid.setBackgroundColor(Color.parseColor("#dcdcdc"));
		dayGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		dayGrid.setOnTouchListener(new CalendarTouchListener(this));
		dayGrid.setOnItemClickListener(new ItemSelectListener(this));
		dayGrid.setLayoutParams(gridParams);
	}

	final void showLoading() {
		// Creates a dialog only when none is showing, so repeated calls don't stack dialogs.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = dialogFactory.createSimpleDialog(4, true, null);
			loadingDialog.show();
		}
	}

	public int countWeeks(int year, int month) {
		int firstDayOfMonth = firstWeekday(year, month); // 本月第一天的星期（0-6）
		int daysInMonth = calendarHelper.getDaysOfMonth(calendarHelper.isLeapYear(year), month);
		// A first weekday of 7 counts as no leading blank cells.
		firstDayOfMonth = firstDayOfMonth == 7 ? 0 : firstDayOfMonth;
		// Rounds (days + leading blanks) / 7 up: 31 days starting at weekday 3 make 34, which is 4
		// full weeks plus a partial one, so 5.
		if ((daysInMonth + firstDayOfMonth) % 7 == 0) {
			weekTemp = (daysInMonth + firstDayOfMonth) / 7;
		} else {
			weekTemp = (daysInMonth + firstDayOfMonth) / 7 + 1;
		}
		return weekTemp;
	}

	@Override
	public void onBoundsChanged(int l, int t, int oldl, int oldt) {
		int off = t - oldt; // 滚动距离
		// The bottom week bar appears once scrolling down reaches calendarTop and hides once
		// scrolling up reaches it; a move in the other direction leaves it as it is.
		if (t >= calendarTop && off >= 0) {
			weekBarBottom.setVisibility(View.VISIBLE);
		} else if (t <= calendarTop && off <= 0) {
			weekBarBottom.setVisibility(View.INVISIBLE);
		}

		// The week strip appears once the selected week's row reaches the top. With calendarTop
		// 200, rowHeight 100 and weekRowCount 3, the threshold is 400.
		if (t >= calendarTop + (weekRowCount - 1) * rowHeight && off >= 0) {
			gridFlipper.setVisibility(View.VISIBLE);
			
		} else if (t <= (calendarTop + (weekRowCount - 1) * rowHeight) && off <= 0) {
			gridFlipper.setVisibility(View.INVISIBLE);
		}

	}

	public void selectDate(String date) {
		// Accepts year-month-day with an unpadded month and day; null or empty means today.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
		Date currentDate = null; // 当前系统时间，或选择日期
		try {
			currentDate = ((date == null) || date.equals("")) ? new Date()
					: sdf.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Formatting back gives a fixed shape, which split on "-" turns into year, month and day.
		dateKey = sdf.format(currentDate);
		parsedYear = Integer.parseInt(dateKey.split("-")[0]);
		parsedMonth = Integer.parseInt(dateKey.split("-")[1]);
		parsedDay = Integer.parseInt(dateKey.split("-")[2]);

		displayYear = parsedYear;
		displayMonth = parsedMonth;
		selectedDay = parsedDay;

		// A new helper is made on each call; firstWeekday, countWeeks and daysInMonth all use it,
		// so they depend on a prior selectDate.
		calendarHelper = new CalendarHelper();
		// 计算本月第一天的星期，考虑显示每周第一天
		computeMonthInfo(parsedYear, parsedMonth);
		// computeWeekCount reads the fields that computeMonthInfo set just above.
		monthWeekCount = computeWeekCount();
		lastWeekIndex = monthWeekCount;
		if (startWeekday == 7) {
			weekOfMonth = (parsedDay - 1) / 7 + 1;
		} else {

			// The first week holds 7 - startWeekday days, and later days fill full weeks. With
			// startWeekday 3, days 1 to 4 are week 1; day 10 gives (10 - 4) / 7 + 2 = 2, and day
			// 11 takes the exact-multiple branch, 7 / 7 + 1 = 2.
			if (parsedDay <= 7 - startWeekday) {
				weekOfMonth = 1;

			} else {
				if ((parsedDay - (7 - startWeekday)) % 7 == 0) {
					weekOfMonth = (parsedDay - (7 - startWeekday)) / 7 + 1;

				} else {
					weekOfMonth = (parsedDay - (7 - startWeekday)) / 7 + 2;
				}
			}
		}
		displayWeek = weekOfMonth;
		weekRowCount = weekOfMonth;
		int offset = firstWeekday(displayYear, displayMonth);
		// May move the display to week 1 of the next month when the date falls in the month's last
		// week.
		advanceMonth();

		// offset was read for the selected month before advanceMonth ran; a first weekday of 0
		// adds one to the row counter.
		if (offset == 0) {
			weekRowCount = weekRowCount + 1;
		}
		// The last-but-one argument marks whether the shown week is the first of its month.
		calendarAdapter = new CalendarAdapter(this, getResources(),
				displayYear, displayMonth, selectedDay, displayWeek, lastWeekIndex,
				selectedPosition, displayWeek == 1 ? true : false, dueDayMap);
		createDayGrid();
		weekdayNames = calendarAdapter.getWeekDays();
		dayGrid.setAdapter(calendarAdapter);
		// The adapter decides the selected cell; the grid scrolls to it, and later flings reuse
		// the index.
		selectedPosition = calendarAdapter.getSelectedPosition();
		dayGrid.setSelection(selectedPosition);
		// Clears any grid left by an earlier onStart so the flipper holds only the new one.
		try {
			gridFlipper.removeAllViews();
		} catch (Exception e) {
		}
		gridFlipper.addView(dayGrid, 0);
	}

	/**
	 * 每月的第一天的前缀空格数
	 */
	public int firstWeekday(int year, int month) {
		return calendarHelper.getWeekdayOfMonth(year, month);
	}

	/**
	 * 加载事项提醒数据
	 */
	public void onReminderRequested(String dateStr) {
		// Logged-out users go to the dispatcher's calendar action instead of loading; logged-in
		// users get the loading dialog and the request.
		if (!AppUtils.isLoggedIn(this)) {
			clickDispatch.dispatchAction("MYCALENDAR", "Y", false, loadingDialog);
		} else {
			loadReminder(null, dateStr);
		}
	}

	/**
	 * Returns what getLastWeekdayOfMonth gives for the month's day count, not the day count
	 * itself; advanceMonth compares it with 6.
	 */
	public int daysInMonth(int year, int month) {
		// Passes the leap status of the given year.
		return calendarHelper.getLastWeekdayOfMonth(year, month, calendarHelper.getDaysOfMonth(calendarHelper.isLeapYear(year), month));
	}

	public void computeMonthInfo(int year, int month) {

		// Must run before computeWeekCount, which reads firstDayOffset and startWeekday.
		isLeapYear = calendarHelper.isLeapYear(year); // 是否为闰年
		firstDayOffset = calendarHelper.getDaysOfMonth(isLeapYear, month);
		startWeekday = calendarHelper.getWeekdayOfMonth(year, month); // 本月第一天在周几
	}

	@Override
	public void onLeftIconClick() {
		onBackPressed();
	}

	/**
	 * 加载首页
	 */
	@Override
	public void onActionClick() {
		super.onActionClick();
		Intent intent = new Intent(this, HomeAcitvity.class);
		// FLAG_ACTIVITY_CLEAR_TOP returns to a home activity already in the task and closes the
		// activities above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);

	}

	public void initViews() {
		// Logged-out users go to the dispatcher. For logged-in users, only flag B fetches data,
		// and flag A does nothing.
		if (!AppUtils.isLoggedIn(this)) {
			clickDispatch.dispatchAction("MYCALENDAR", "Y", false, loadingDialog);
		} else {
			if (reminderMap != null) {
				String reminderFlag = reminderMap.get("FlagType").toString().trim();
				if (reminderFlag.equals("A")) {

				}
				else if (reminderFlag.equals("B")) {
					fetchCalendarData();
				}
			}
		}

	}

	public void advanceMonth() {

		// Past the last week: move to week 1 of the next month, rolling December into January of
		// the next year, and recount the weeks.
		if (displayWeek > lastWeekIndex) {
			if (displayMonth + 1 <= 12) {
				displayMonth += 1;
			} else {
				displayMonth = 1;
				displayYear += 1;
			}
			displayWeek = 1;
			lastWeekIndex = countWeeks(displayYear, displayMonth);
		} else if (displayWeek == lastWeekIndex) {
			// At the last week, the month advances the same way unless daysInMonth returns 6, in
			// which case the week stays put.
			if (daysInMonth(displayYear, displayMonth) != 6) {

				if (displayMonth + 1 <= 12) {
					displayMonth += 1;
				} else {
					displayMonth = 1;
					displayYear += 1;
				}
				displayWeek = 1;
				lastWeekIndex = countWeeks(displayYear, displayMonth);
			}
		} else if (displayWeek < 1) {

			// Before week 1: step back a month, rolling January into December of the year before,
			// and land on lastWeekIndex - 1 rather than the last week.
			if (displayMonth - 1 >= 1) {
				displayMonth -= 1;
			} else {
				displayMonth = 12;
				displayYear -= 1;
			}
			lastWeekIndex = countWeeks(displayYear, displayMonth);
			displayWeek = lastWeekIndex - 1;
		}

	}

	public int computeWeekCount() {
		int leadingDays = 0;
		// Same rounded-up count as countWeeks, but on the fields from computeMonthInfo: 30 days
		// with startWeekday 6 give 36, so 6 weeks.
		if (startWeekday != 7) {
			leadingDays = startWeekday;
		}
		if ((firstDayOffset + leadingDays) % 7 == 0) {

			weekTemp = (firstDayOffset + leadingDays) / 7;

		} else {

			weekTemp = (firstDayOffset + leadingDays) / 7 + 1;

		}
		return weekTemp;
	}

	/**
	 * 返回
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		MessageUtil.logTagged("ff", "onCreate...........");
		super.onCreate(savedInstanceState);
		// Order matters: initServices must precede any dialog, and bindViews must run before
		// loadIntentData and setToday touch the views. The pager and list are built later, in
		// onStart.
		inflateContent(R.layout.activity_cal);
		initServices();
		bindViews();
		loadIntentData();
		setToday();
	}

	/**
	 * 手势处理
	 */
	@Override
	public boolean onDown(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		boolean actionPerformed = false;

		// A horizontal drag of more than 80px to the left shows the next week, and one of more
		// than 80px to the right shows the previous week; vertical distance is ignored.
		if (e1.getX() - e2.getX() > 80) { // 左滑

			createDayGrid();
			displayWeek += 1;
			weekRowCount += 1;
			// weekRowCount wraps from 6 back to 1 and moves currentPageIndex to the next pager
			// page.
			if (weekRowCount == 6) {
				weekRowCount = 1;
				currentPageIndex += 1;
			}
			// advanceMonth rolls displayWeek into the next month when it passes or reaches the
			// last week, and the adapter is built from the result.
			advanceMonth();
			calendarAdapter = new CalendarAdapter(this, getResources(),
					displayYear, displayMonth, selectedDay, displayWeek, lastWeekIndex,
					selectedPosition, displayWeek == 1 ? true : false, dueDayMap);
			weekdayNames = calendarAdapter.getWeekDays();
			dayGrid.setAdapter(calendarAdapter);
			MessageUtil.logTagged("tt", calendarAdapter.getYearAt(selectedPosition)+"年"+calendarAdapter.getMonthAt(selectedPosition)+"月");
			
			topMonthText.setText(calendarAdapter.getYearAt(selectedPosition) + "-"
					+ calendarAdapter.getMonthAt(selectedPosition));
			bottomMonthText.setText(calendarAdapter.getYearAt(selectedPosition) + "-"
					+ calendarAdapter.getMonthAt(selectedPosition));
			// The new grid goes in at index 1, the flipper animates to it, and the old grid at
			// index 0 is removed, leaving one child.
			gridFlipper.addView(dayGrid, 1);
			calendarAdapter.selectPosition(selectedPosition);
			gridFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_left_in));
			gridFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_left_out));
			gridFlipper.showNext();
			gridFlipper.removeViewAt(0);

			actionPerformed = true;
		} else if (e1.getX() - e2.getX() < -80) { // 右滑
			createDayGrid();
			displayWeek -= 1;
			weekRowCount -= 1;
			// Unlike the left swipe, advanceMonth runs before the row check, so lastWeekIndex
			// already belongs to the month now shown.
			advanceMonth();
			if (weekRowCount == 0) {
				weekRowCount = lastWeekIndex;
				currentPageIndex -= 1;
			}
			calendarAdapter = new CalendarAdapter(this, getResources(),
					displayYear, displayMonth, selectedDay, displayWeek, lastWeekIndex,
					selectedPosition, displayWeek == 1 ? true : false, dueDayMap);
			weekdayNames = calendarAdapter.getWeekDays();
			dayGrid.setAdapter(calendarAdapter);
			MessageUtil.logTagged("tt", "..."+calendarAdapter.getYearAt(selectedPosition)+calendarAdapter.getMonthAt(selectedPosition));
			
			topMonthText.setText(calendarAdapter.getYearAt(selectedPosition) + "-"
					+ calendarAdapter.getMonthAt(selectedPosition));
			bottomMonthText.setText(calendarAdapter.getYearAt(selectedPosition) + "-"
					+ calendarAdapter.getMonthAt(selectedPosition));
			gridFlipper.addView(dayGrid, 1);
			calendarAdapter.selectPosition(selectedPosition);
			gridFlipper.setInAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_right_in));
			gridFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_right_out));
			// With two children, showPrevious from child 0 wraps to child 1, which is the new
			// grid.
			gridFlipper.showPrevious();
			gridFlipper.removeViewAt(0);

			actionPerformed = true;
		}
		// True only when a swipe was handled.
		return actionPerformed;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes loadIntentData read this intent rather than the one that first started
		// the activity.
		setIntent(intent);
		MessageUtil.logTagged("ff", "onNewIntent...........");
		loadIntentData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MessageUtil.logTagged("ff", "onResume...........");
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		return false;
	}

	@Override
	public void onShowPress(MotionEvent event) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		return false;
	}

	@Override
	protected void onStart() {
		super.onStart();
		MessageUtil.logTagged("ff", "onStart...........");
		setupContent();
	}

	/**
	 * True while the week strip is showing, as left by the last touch-up in onTouch.
	 */
	private boolean scrolledToMonth = false;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_UP acts. A drag that ends between calendarTop and calendarBottom + 4 *
		// rowHeight is snapped to one end of that range.
		float scrollY = v.getScrollY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:

			MessageUtil.logTagged("ff", "currentMonth...."+displayMonth);
			MessageUtil.logTagged("ff", "cur_month_pos...."+currentPageIndex);
			// When the week strip was showing, snap back to calendarTop, hide the week bar and
			// strip, and move the month pager to the page matching the weeks flung through.
			if (scrolledToMonth && (scrollY > calendarTop)
					&& (scrollY < (calendarBottom + 4 * rowHeight))) {
				scrollView.scrollTo(0, calendarTop);
				weekBarBottom.setVisibility(View.INVISIBLE);
				gridFlipper.setVisibility(View.INVISIBLE);
				monthPager.setCurrentItem(currentPageIndex);
				scrolledToMonth = false;
			} else if (!scrolledToMonth && scrollY < (calendarBottom + 4 * rowHeight)
					&& scrollY > calendarTop) {
				// Otherwise snap just past the range and show the week bar and strip.
				scrollView.scrollTo(0, calendarBottom + 4 * rowHeight + 1);
				weekBarBottom.setVisibility(View.VISIBLE);
				gridFlipper.setVisibility(View.VISIBLE);
				scrolledToMonth = true;
			} else if(gridFlipper.getVisibility() == View.INVISIBLE && scrolledToMonth){
				monthPager.setCurrentItem(currentPageIndex);
			}
			// The flag ends up matching whether the week strip is visible.
			if (gridFlipper.getVisibility() == View.VISIBLE) {
				scrolledToMonth = true;
			} else {
				scrolledToMonth = false;
			}
			break;
		default:
		}
		// Returning false lets the scroll view handle the event as usual.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that the activity's views don't consume go to the gesture detector, which calls
		// onFling.
		return gestureDetector.onTouchEvent(event);
	}



}
