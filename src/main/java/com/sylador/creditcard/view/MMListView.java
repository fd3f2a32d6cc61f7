/*
 * A ListView that can scroll inside a scrolling parent. When a gesture starts it asks its
 * ancestors not to intercept touches, and it lifts that request when the gesture ends or is
 * cancelled.
 */
package com.sylador.creditcard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class MMListView extends ListView{

	public MMListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MMListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 拦截listview的touch事件 判断是listview滑动还是父scrollview滑动
	 */
	private void setParentScrollAble(boolean flag) {
		// Passing false makes the parent chain leave the gesture to this list, and true hands it
		// back. getParent must be non-null, so the view has to be attached.
		getParent().requestDisallowInterceptTouchEvent(!flag);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				setParentScrollAble(false);
				break;
			// 事件结束 滚动条要能滚动
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				setParentScrollAble(true);
				break;
		}
		// Interception itself is still decided by ListView; only the parent's permission changes.
		return super.onInterceptTouchEvent(ev);
	}


}
