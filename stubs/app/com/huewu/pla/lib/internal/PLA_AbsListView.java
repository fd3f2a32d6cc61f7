/*
 * Stand-in for com.huewu.pla.lib.internal.PLA_AbsListView of the PinterestLikeAdapterView ("PLA")
 * waterfall list library, which no package registry serves. It holds what the app calls (the
 * scroll listener and the LayoutParams of the list's children) and the vertical scrolling that
 * every list of the library shares: drag, fling, tap-to-click. Where the children go is up to the
 * subclass (MultiColumnListView).
 */
package com.huewu.pla.lib.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.OverScroller;

public abstract class PLA_AbsListView extends PLA_AdapterView<ListAdapter> {

	/**
	 * Told when the list scrolls. scrollState is 0 (idle), 1 (dragged by touch) or 2 (flinging),
	 * as in android.widget.AbsListView.
	 */
	public interface OnScrollListener {
		void onScrollStateChanged(PLA_AbsListView view, int scrollState);

		void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount,
				int totalItemCount);
	}

	/** Layout parameters of the list's children (items and header views). */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public LayoutParams(int width, int height) {
			super(width, height);
		}

		LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}
	}

	private static final int SCROLL_STATE_IDLE = 0;
	private static final int SCROLL_STATE_TOUCH_SCROLL = 1;
	private static final int SCROLL_STATE_FLING = 2;

	private static final int TOUCH_REST = 0;
	private static final int TOUCH_DOWN = 1;
	private static final int TOUCH_SCROLL = 2;

	private OnScrollListener onScrollListener;
	private int scrollState = SCROLL_STATE_IDLE;

	/** How far the content is scrolled up, in pixels (0 = top of the content at the top). */
	private int scrollOffset;

	private final OverScroller scroller;
	private VelocityTracker velocityTracker;
	private final int touchSlop;
	private final int minimumVelocity;
	private final int maximumVelocity;
	private int touchMode = TOUCH_REST;
	private float downX;
	private float downY;
	private float lastY;

	public PLA_AbsListView(Context context) {
		this(context, null);
	}

	public PLA_AbsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new OverScroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minimumVelocity = configuration.getScaledMinimumFlingVelocity();
		maximumVelocity = configuration.getScaledMaximumFlingVelocity();
		setClickable(true);
		setWillNotDraw(false);
		setVerticalScrollBarEnabled(true);
	}

	public void setOnScrollListener(OnScrollListener listener) {
		onScrollListener = listener;
		reportScroll();
	}

	/** Largest scroll offset the content allows. */
	protected abstract int getMaxScrollOffset();

	/** Places the children for the given scroll offset. */
	protected abstract void positionChildren(int scrollOffset);

	/** Position (headers counted) of the item under the point, or -1. */
	protected abstract int pointToPosition(int x, int y);

	/** Item id of the position (headers counted). */
	protected abstract long getItemIdAtPosition(int position);

	/** Whether the position is an adapter item that may be clicked (header views are not). */
	protected abstract boolean isItemClickable(int position);

	protected int getScrollOffset() {
		return scrollOffset;
	}

	/**
	 * Moves the content to the offset, clamped to what the content allows, and tells the scroll
	 * listener.
	 */
	protected void setScrollOffset(int offset) {
		int clamped = Math.max(0, Math.min(offset, getMaxScrollOffset()));
		if (clamped != scrollOffset) {
			scrollOffset = clamped;
			positionChildren(scrollOffset);
			awakenScrollBars();
			invalidate();
		}
		reportScroll();
	}

	/** Tells the scroll listener the current visible range. */
	protected void reportScroll() {
		if (onScrollListener != null) {
			int first = getFirstVisiblePosition();
			int last = getLastVisiblePosition();
			onScrollListener.onScroll(this, first, Math.max(0, last - first + 1), getCount());
		}
	}

	private void reportScrollState(int newState) {
		if (newState != scrollState) {
			scrollState = newState;
			if (onScrollListener != null) {
				onScrollListener.onScrollStateChanged(this, newState);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			lastY = downY;
			if (!scroller.isFinished()) {
				// A touch stops a running fling and takes the gesture at once.
				scroller.abortAnimation();
				touchMode = TOUCH_SCROLL;
				reportScrollState(SCROLL_STATE_TOUCH_SCROLL);
				return true;
			}
			touchMode = TOUCH_DOWN;
			return false;
		case MotionEvent.ACTION_MOVE:
			if (touchMode == TOUCH_DOWN && Math.abs(ev.getY() - downY) > touchSlop) {
				touchMode = TOUCH_SCROLL;
				lastY = ev.getY();
				reportScrollState(SCROLL_STATE_TOUCH_SCROLL);
				return true;
			}
			return touchMode == TOUCH_SCROLL;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touchMode = TOUCH_REST;
			return false;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!isEnabled()) {
			return isClickable();
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			downX = ev.getX();
			downY = ev.getY();
			lastY = downY;
			if (touchMode != TOUCH_SCROLL) {
				// (TOUCH_SCROLL here means onInterceptTouchEvent has just stopped a fling.)
				touchMode = TOUCH_DOWN;
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			if (touchMode == TOUCH_DOWN && Math.abs(ev.getY() - downY) > touchSlop) {
				touchMode = TOUCH_SCROLL;
				reportScrollState(SCROLL_STATE_TOUCH_SCROLL);
			}
			if (touchMode == TOUCH_SCROLL) {
				setScrollOffset(scrollOffset + (int) (lastY - ev.getY()));
				lastY = ev.getY();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (touchMode == TOUCH_DOWN) {
				int position = pointToPosition((int) downX, (int) downY);
				if (position >= 0 && isItemClickable(position)) {
					View child = getChildAt(position);
					performItemClick(child, position, getItemIdAtPosition(position));
				}
			} else if (touchMode == TOUCH_SCROLL) {
				velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
				int velocity = (int) velocityTracker.getYVelocity();
				if (Math.abs(velocity) > minimumVelocity && getMaxScrollOffset() > 0) {
					scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, 0, getMaxScrollOffset());
					reportScrollState(SCROLL_STATE_FLING);
					postInvalidateOnAnimation();
				} else {
					reportScrollState(SCROLL_STATE_IDLE);
				}
			}
			touchMode = TOUCH_REST;
			recycleVelocityTracker();
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (touchMode == TOUCH_SCROLL) {
				reportScrollState(SCROLL_STATE_IDLE);
			}
			touchMode = TOUCH_REST;
			recycleVelocityTracker();
			return true;
		}
		return true;
	}

	private void recycleVelocityTracker() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			setScrollOffset(scroller.getCurrY());
			if (scroller.isFinished()) {
				reportScrollState(SCROLL_STATE_IDLE);
			} else {
				postInvalidateOnAnimation();
			}
		}
	}

	@Override
	protected int computeVerticalScrollOffset() {
		return scrollOffset;
	}

	@Override
	protected int computeVerticalScrollRange() {
		return getMaxScrollOffset() + getHeight();
	}

	@Override
	protected int computeVerticalScrollExtent() {
		return getHeight();
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(p);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}
}
