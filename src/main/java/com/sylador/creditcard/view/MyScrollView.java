/*
 * A vertical ScrollView that gives up a gesture when it moves more sideways than up and down. It
 * adds up the absolute x and y movement since the down event. As long as horizontal travel leads,
 * it returns false from interception so the child keeps the touch. It also forwards every scroll
 * change to an optional listener.
 */
package com.sylador.creditcard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 横向滑动时不拦截事件，并将滚动变化回调给监听器的ScrollView
 */
public class MyScrollView extends ScrollView {
	// 触发onInterceptTouchEvent事件后的x和y总偏移量
	private float totalDx, lastX;
	/**
	 * These are reset on each down event and updated on every move, so the totals cover one
	 * gesture.
	 */
	private float totalDy, lastY;
	// 滚动监听器
	private BoundsChangeListener scrollListener;

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFadingEdgeLength(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The raw action is compared without masking, so extra-pointer down and up events fall
		// through to the default handling.
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 将触发onTouch时的偏移量清零
				totalDx = totalDy = 0;
				lastX = ev.getX();
				lastY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				final float x = ev.getX();
				final float y = ev.getY();
				// For example, moves of (10, 3) and then (8, 4) give totalDx 18 against totalDy 7,
				// so interception is refused.
				totalDx += Math.abs(x - lastX);// 获取DX
				totalDy += Math.abs(y - lastY);// 获取DY
				lastX = x;
				lastY = y;
				// 判断累计x位移较多还是y位移较多
				if (totalDx > totalDy) {// x位移较多时，不拦截事件
					return false;
				}
				break;
		}
		// With equal or mostly vertical movement, ScrollView's own logic decides whether to take
		// the gesture.
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
	}

	@Override
	protected void onScrollChanged(int left, int top, int oldl, int oldt) {
		// The listener is called after the scroll position has been updated, and gets the new and
		// old offsets.
		super.onScrollChanged(left, top, oldl, oldt);
		if (scrollListener != null) {
			scrollListener.onBoundsChanged(left, top, oldl, oldt);
		}
	}

	// 设置ScrollView滚动监听器
	public void setScrollViewListener(BoundsChangeListener scrollListener) {
		this.scrollListener = scrollListener;
	}

}
