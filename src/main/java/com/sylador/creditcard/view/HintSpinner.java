/*
 * A spinner-like row made of a single hint TextView. A tap opens a PopupWindow below it, which
 * holds a ListView of map items. Touch handling and showPopup work together: a down event hides
 * the keyboard, and an up event toggles the popup. The items list, the current index and the
 * listener are package-level state that the adapter and item click listener can reach. Both are
 * built with this view, so setData must be called with a non-empty list before the popup will
 * appear.
 */
package com.sylador.creditcard.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;
import java.util.Map;
import com.sylador.creditcard.R;

public class HintSpinner extends LinearLayout {
	private Context context;
	TextView hintView;// 提示文字
	private ListView listView;// 下拉框
	private HintSpinnerAdapter adapter;// 列表适配器
	List<Map> items;// 数据列表
	PopupWindow popupWindow;// 下拉框窗口
	/**
	 * -1 means nothing has been chosen; nothing in this class changes it.
	 */
	int curIndex = -1;// 当前选中的下标
	SelectionListener itemSelectedListener;// 列表项选中事件监听器

	public HintSpinner(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public HintSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	/**
	 * The margin array must hold four entries in order: left, top, right, bottom. Both axes fill
	 * the parent, and the weight shares the leftover row width.
	 */
	private LayoutParams createParams(int[] margin, float weight) {
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		params.setMargins(margin[0], margin[1], margin[2], margin[3]);
		params.weight = weight;
		return params;
	}

	/**
	 * Only the hint view is added to this layout; the list view becomes the popup's content.
	 */
	private void init() {
		initHintView();
		initListView();
	}

	private void initListView() {
		listView = new ListView(context);
		// A transparent cache hint stops the list from flashing a dark background while it
		// scrolls.
		listView.setCacheColorHint(0);
		listView.setFadingEdgeLength(0);
		listView.setBackgroundColor(Color.WHITE);
		listView.setDivider(new ColorDrawable(Color.parseColor("#929091")));
		listView.setDividerHeight(1);
		listView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
		initAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HintSpinnerItemClickListener(this));
	}

	private void initAdapter() {
		adapter = new HintSpinnerAdapter(this, context);
	}

	private void initHintView() {
		hintView = new TextView(context);
		hintView.setText("请选择信用卡");
		hintView.setTextSize(17);
		hintView.setGravity(Gravity.CENTER_VERTICAL);
		hintView.setTextColor(getResources().getColor(R.color.hint_text));
		// A new int[4] is all zeros, so the hint has no margins and weight 1 takes the whole row.
		hintView.setLayoutParams(createParams(new int[4], 1));
		addView(hintView);
	}

	private void showPopup() {
		try {
			// This pauses the calling thread for 200 ms before placing the popup; an interruption
			// is only printed.
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		int[] xy = new int[2];
		// The popup is placed at this view's window position plus its height, so it opens just
		// below it. For example, a view at (20, 300) that is 60 px tall puts the popup at (20,
		// 360).
		getLocationInWindow(xy);
		((Activity) context).getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		((InputMethodManager) context.getSystemService(
				Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		// The keyboard is hidden before this check, so tapping an empty spinner still closes it.
		if (items == null || items.size() <= 0) {
			return;
		}
		if (popupWindow == null) {
			// The popup is created once and keeps the width this view had at the first tap. Its
			// height is fixed at 500 px.
			popupWindow = new PopupWindow(listView, getWidth(), 500);
			// A background drawable is set so outside touches can dismiss the popup on older
			// platform versions.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);// 点击空白处时，隐藏掉pop窗口
			popupWindow.setOutsideTouchable(true);
			popupWindow
					.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			popupWindow
					.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
			popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, xy[0], xy[1]
					+ getHeight());
		} else if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
			popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, xy[0], xy[1]
					+ getHeight());
		}
	}

	// 当前选中项下标
	public int getCurIndex() {
		return curIndex;
	}

	/**
	 * This returns the displayed label, either the default prompt or the last setText value, not
	 * an item from the list.
	 */
	public String getText() {
		return hintView.getText().toString();
	}

	/**
	 * Returning true consumes every event, so the up event always arrives and parents never handle
	 * taps on this view.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.requestFocus();
			((InputMethodManager) context.getSystemService(
					Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			break;

		case MotionEvent.ACTION_UP:
			showPopup();
			break;
		}
		return true;
	}

	/**
	 * A null list is ignored and the previous data is kept. The list is held by reference, and the
	 * adapter exists from construction, so the refresh always runs.
	 */
	public void setData(List<Map> data) {
		if (data != null) {
			items = data;
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	public void setOnListViewItemSelectedListener(
			SelectionListener itemSelectedListener) {
		this.itemSelectedListener = itemSelectedListener;
	}

	public void setText(String value) {
		hintView.setText(value);
	}
}
