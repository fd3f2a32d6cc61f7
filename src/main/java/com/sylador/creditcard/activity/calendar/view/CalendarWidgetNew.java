/*
 * Builds a vertical calendar: a fixed-height weekday header, then a CalendarContainer holding a
 * ViewPager of months, plus a MonthListView that is created and given an adapter. The
 * package-private fields are shared state. The listener and task classes in this package read and
 * write them to reach the pager adapter, the list and the handler. Expand and collapse callbacks
 * post tasks to the handler, which runs them in posting order on its thread. onMeasure sizes the
 * pager from the widget's width.
 */
package com.sylador.creditcard.activity.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylador.creditcard.R;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Set;

public class CalendarWidgetNew extends LinearLayout{
	
	ViewPager viewPager;
	
	View pagerContainer;
	
	CalendarContainer calendarContainer;
	
	MonthListView monthList;
	MonthListAdapter monthListAdapter;
	
	CalendarPagerAdapter pagerAdapter;
	
	CalendarDateSelectedListener dateSelectedListener;
	CalendarRangeListener rangeListener;
	
	int pendingPosition;
	
	/**
	 * Written by CalendarPageChangeListener on every pager state change.
	 */
	int scrollState;
	
	/**
	 * One seventh of the measured width, set in onMeasure.
	 */
	int rowHeight;
	
	/**
	 * Tasks posted here run one at a time, in the order they were posted.
	 */
	Handler handler = new Handler();
		
	boolean expanded = true;
	
	/**
	 * Keys rely on the equals and hashCode methods of CalendarDate.
	 */
	HashMap<CalendarDate, DateMarks> dateMarks = new HashMap<CalendarDate, DateMarks>();
	HashMap<CalendarDate, Set<Integer>> selectedDays = new HashMap<CalendarDate, Set<Integer>>();
	
	/**
	 * Today's date at construction. The month is zero-based because it comes from
	 * GregorianCalendar.MONTH.
	 */
	int year;
	int month;
	int day;
	
	int selectedPosition;
	
	/**
	 * Only the length of this array, seven, is used. The labels come from R.array.specialDays,
	 * which must hold at least seven entries.
	 */
	private static final String[] dayNames = new String[] { "SUN", "MON", "TUE",
			"WED", "THU", "FRI", "SAT" };
	
	@SuppressLint("NewApi") 
	public CalendarWidgetNew(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public CalendarWidgetNew(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CalendarWidgetNew(Context context) {
		super(context);
		init();
	}

	private void init() {
		
        this.setOrientation(VERTICAL);
        //初始化日历日期和时间
        GregorianCalendar calendar = new GregorianCalendar();
        year = calendar.get(GregorianCalendar.YEAR);
		month = calendar.get(GregorianCalendar.MONTH);
		day = calendar.get(GregorianCalendar.DAY_OF_MONTH);
		//初始化表头
		LinearLayout headerContainer = new LinearLayout(getContext()); 
		headerContainer.setBackgroundColor(getResources().getColor(android.R.color.white));
		//自定义字体
		Typeface fontType = Typeface.createFromAsset(getResources().getAssets(), "Helvetica.ttf");  
		
		//星期名数组
		String[] specialDays = getResources().getStringArray(  
				R.array.specialDays); 
		
	    // Each label has width 0 and weight 1, so the seven cells share the row width equally.
	    for (int i = 0; i < dayNames.length; i++) {  
	        TextView tv = new TextView(getContext());  
	        tv.setTypeface(fontType);
	        tv.setText(specialDays[i]);  
	        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()  
	                .getDimension(R.dimen.calendar_textsize));  
	        tv.setTextColor(0xFF000000);  
	        tv.setGravity(Gravity.CENTER);  
	        LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(  
	                0, LayoutParams.MATCH_PARENT, 1);  
	        headerContainer.addView(tv, l);  
	    }  
        
	    super.addView(headerContainer, LayoutParams.MATCH_PARENT,  
	            getResources().getDimensionPixelOffset(R.dimen.calendar_header_height)); 
	    //创建新容器
	    CalendarContainer cc = new CalendarContainer(this, getContext()); 
	    
	    LinearLayout vpContainer = new LinearLayout(getContext());  
	    vpContainer.setBackgroundColor(getResources().getColor(android.R.color.white)); 
	    cc.addView(vpContainer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	    
	    super.addView(cc, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT); 
	    
	    viewPager = new ViewPager(getContext());  
        pagerAdapter = new CalendarPagerAdapter(this);  
        viewPager.setAdapter(pagerAdapter);  
        
        // Starting on the middle page lets a swipe in either direction reach page 0 or page 2,
        // which the page listener turns into a month shift.
        viewPager.setCurrentItem(1);  
        // Field initializers run before the constructor body, so this listener and scrollListener
        // are already set when init() runs.
        viewPager.setOnPageChangeListener(pageChangeListener);  
        
        vpContainer.addView(viewPager, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        
        pagerContainer = vpContainer;
        calendarContainer = cc;
        
        MonthListView mv = new MonthListView(this, getContext());
        MonthListAdapter av = new MonthListAdapter(this); 
        mv.setAdapter(av);
        mv.setDividerHeight(0);   
        mv.setOnScrollListener(scrollListener);
        monthList = mv;
        monthListAdapter = av;
        // The list opens on today's date.
        monthList.setDate(new CalendarDate(year, month, day));
        
        new ArrayList<String>();
        
	}
	
	/**
	 * Accepts years 1900 to 2100 and months 0 to 11. The day must lie between 1 and the real
	 * length of that month, so day 29 in month 1 passes only in leap years. Any other input throws
	 * an IllegalArgumentException with no message.
	 */
	final void checkDate(CalendarDate d) {  
        if (d.year <= 2100 && d.year >= 1900 && d.month >= 0  
                && d.month <= 11) {  
            GregorianCalendar tmp = new GregorianCalendar(d.year, d.month, 1);  
            if (d.day <= tmp.getActualMaximum(GregorianCalendar.DAY_OF_MONTH)  
                    && d.day >= 1)  
                return;  
        }  
        throw new IllegalArgumentException();  
    }  
	
	/**
	 * Each listener holds this widget and reaches its fields directly.
	 */
	private AbsListView.OnScrollListener scrollListener = new CalendarScrollListener(this);
	
	private ViewPager.OnPageChangeListener pageChangeListener = new CalendarPageChangeListener(this);

	
	/**
	 * The refresh task is posted before the collapse task, so the pager dates update before the
	 * list collapses.
	 */
	final void onExpanded() {  
        expanded = true;  
        handler.post(new RefreshDatesTask(this)); 
        handler.post(new CollapseListTask(this)); 
    }  
	
	/**
	 * The mirror of onExpanded: the pager month is cleared first, then the list expands.
	 */
	final void onCollapsed() {  
        Log.e(CalendarWidgetNew.class.getSimpleName(), "onUnExpanded");  
        expanded = false;  
        handler.post(new ClearMonthTask(this));  
        handler.post(new ExpandListTask(this)); 
    }  
	
	public CalendarDate getCurrentDate() {  
        // The current date is delegated to the pager adapter.
        return pagerAdapter.getCurrentDate();  
    }
	
	@Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        // The widget needs exact sizes on both axes and throws otherwise.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY)  
            throw new IllegalArgumentException();  
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY)  
            throw new IllegalArgumentException();  
        // This runs only while the pager height is still WRAP_CONTENT, which is on the first
        // measure. For example, a width of 1080 gives rows of 154 and a pager height of 924, six
        // rows. The integer division drops the remainder.
        if (viewPager.getLayoutParams().height == LayoutParams.WRAP_CONTENT) {  
            int w = MeasureSpec.getSize(widthMeasureSpec);  
            viewPager.getLayoutParams().height = w / 7 * 6;  
            rowHeight = w / 7;  
            requestLayout();  
        }  
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);  
    }  
	
	public void setOnCalendarDateSelectedListener(CalendarDateSelectedListener l) {  
        dateSelectedListener = l;  
    } 

}
