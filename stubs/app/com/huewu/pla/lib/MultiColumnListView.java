/*
 * Stand-in for com.huewu.pla.lib.MultiColumnListView of the PinterestLikeAdapterView ("PLA")
 * waterfall list library, which no package registry serves. It declares the members the app
 * calls: addHeaderView, setAdapter/getAdapter, setSelectionFromTop, getCount and the visible range
 * (scrolling, the scroll listener and item clicks come from PLA_AbsListView).
 *
 * What it does, as the library does: a staggered list of plaColumnNumber columns (2 unless the
 * layout says otherwise; plaLandscapeColumnNumber in landscape). Header views span all columns, one
 * under the other, above the items; each item goes into the column that is shortest so far.
 * Positions count the header views, and getAdapter() returns an adapter whose getItem answers in
 * those positions. Unlike the library it keeps one child view per position (no recycling), so
 * getChildAt(i) is the view of position i.
 */
package com.huewu.pla.lib;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.huewu.pla.lib.internal.PLA_AbsListView;
import com.sylador.creditcard.R;

import java.util.ArrayList;
import java.util.List;

public class MultiColumnListView extends PLA_AbsListView {

	private int columnNumber = 2;
	private int landscapeColumnNumber = -1;
	private int columnPaddingLeft;
	private int columnPaddingRight;

	private final List<View> headerViews = new ArrayList<View>();
	private final List<View> itemViews = new ArrayList<View>();
	private ListAdapter adapter;
	private HeaderAdapter headerAdapter;
	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			rebuildItemViews();
		}

		@Override
		public void onInvalidated() {
			rebuildItemViews();
		}
	};

	/** Left edge and top (in content coordinates) of each child, from the last measure. */
	private int[] childLefts = new int[0];
	private int[] childTops = new int[0];
	private int contentHeight;

	private int pendingSelection = -1;
	private int pendingSelectionTop;

	public MultiColumnListView(Context context) {
		super(context);
	}

	public MultiColumnListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiColumnListView);
			columnNumber = a.getInteger(R.styleable.MultiColumnListView_plaColumnNumber, 2);
			landscapeColumnNumber = a.getInteger(
					R.styleable.MultiColumnListView_plaLandscapeColumnNumber, -1);
			columnPaddingLeft = a.getDimensionPixelSize(
					R.styleable.MultiColumnListView_plaColumnPaddingLeft, 0);
			columnPaddingRight = a.getDimensionPixelSize(
					R.styleable.MultiColumnListView_plaColumnPaddingRight, 0);
			a.recycle();
		}
	}

	/**
	 * Adds a view above the items, spanning all columns. It takes the next header position.
	 */
	public void addHeaderView(View view) {
		addView(view, headerViews.size());
		headerViews.add(view);
		requestLayout();
	}

	@Override
	public void setAdapter(ListAdapter newAdapter) {
		if (adapter != null) {
			adapter.unregisterDataSetObserver(dataObserver);
		}
		adapter = newAdapter;
		headerAdapter = adapter == null ? null : new HeaderAdapter();
		for (View view : itemViews) {
			removeView(view);
		}
		itemViews.clear();
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		rebuildItemViews();
		setScrollOffset(0);
	}

	/**
	 * The adapter given to setAdapter, seen through the header positions when there are header
	 * views: getItem(position) of a header answers null.
	 */
	@Override
	public ListAdapter getAdapter() {
		if (adapter == null || headerViews.isEmpty()) {
			return adapter;
		}
		return headerAdapter;
	}

	/**
	 * Scrolls so that the top of the view at position is y pixels below the list's top (y may be
	 * negative), as far as the content allows. Before the first layout it is kept until then.
	 */
	public void setSelectionFromTop(int position, int y) {
		if (position < 0 || position >= getChildCount()) {
			return;
		}
		if (isLayoutRequested() || position >= childTops.length) {
			pendingSelection = position;
			pendingSelectionTop = y;
			requestLayout();
			return;
		}
		setScrollOffset(childTops[position] - getPaddingTop() - y);
	}

	@Override
	public int getCount() {
		return headerViews.size() + (adapter == null ? 0 : adapter.getCount());
	}

	@Override
	public int getFirstVisiblePosition() {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			if (isVisibleInList(getChildAt(i))) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public int getLastVisiblePosition() {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			if (isVisibleInList(getChildAt(i))) {
				return i;
			}
		}
		return getChildCount() - 1;
	}

	private boolean isVisibleInList(View child) {
		return child.getVisibility() != View.GONE && child.getBottom() > 0
				&& child.getTop() < getHeight() && getHeight() > 0;
	}

	/**
	 * Makes one child per adapter item again, giving each item's old view to getView as
	 * convertView when its view type is unchanged.
	 */
	private void rebuildItemViews() {
		int count = adapter == null ? 0 : adapter.getCount();
		List<View> newViews = new ArrayList<View>(count);
		for (int i = 0; i < count; i++) {
			View old = i < itemViews.size() ? itemViews.get(i) : null;
			View view = adapter.getView(i, old, this);
			newViews.add(view);
		}
		for (View view : itemViews) {
			if (!newViews.contains(view)) {
				removeViewInLayout(view);
			}
		}
		for (int i = 0; i < newViews.size(); i++) {
			View view = newViews.get(i);
			int index = headerViews.size() + i;
			if (view.getParent() == this) {
				if (indexOfChild(view) != index) {
					removeViewInLayout(view);
					addViewInLayout(view, index, layoutParamsOf(view), true);
				}
			} else {
				addViewInLayout(view, index, layoutParamsOf(view), true);
			}
		}
		itemViews.clear();
		itemViews.addAll(newViews);
		requestLayout();
		invalidate();
	}

	private ViewGroup.LayoutParams layoutParamsOf(View view) {
		ViewGroup.LayoutParams p = view.getLayoutParams();
		if (p == null) {
			return generateDefaultLayoutParams();
		}
		return checkLayoutParams(p) ? p : generateLayoutParams(p);
	}

	private int currentColumnNumber() {
		boolean landscape = getResources().getConfiguration().orientation
				== Configuration.ORIENTATION_LANDSCAPE;
		int columns = landscape && landscapeColumnNumber > 0 ? landscapeColumnNumber
				: columnNumber;
		return Math.max(1, columns);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
		int columns = currentColumnNumber();
		int columnWidth = innerWidth / columns;
		int itemWidth = Math.max(0, columnWidth - columnPaddingLeft - columnPaddingRight);

		int count = getChildCount();
		childLefts = new int[count];
		childTops = new int[count];
		int top = getPaddingTop();
		int headerCount = Math.min(headerViews.size(), count);
		for (int i = 0; i < headerCount; i++) {
			View header = getChildAt(i);
			if (header.getVisibility() == View.GONE) {
				childLefts[i] = getPaddingLeft();
				childTops[i] = top;
				continue;
			}
			ViewGroup.LayoutParams p = header.getLayoutParams();
			int childWidthSpec = getChildMeasureSpec(
					MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					getPaddingLeft() + getPaddingRight(), p.width);
			header.measure(childWidthSpec, heightSpecOf(p));
			childLefts[i] = getPaddingLeft();
			childTops[i] = top;
			top += header.getMeasuredHeight();
		}
		int[] columnBottoms = new int[columns];
		for (int c = 0; c < columns; c++) {
			columnBottoms[c] = top;
		}
		for (int i = headerCount; i < count; i++) {
			View item = getChildAt(i);
			int column = 0;
			for (int c = 1; c < columns; c++) {
				if (columnBottoms[c] < columnBottoms[column]) {
					column = c;
				}
			}
			childLefts[i] = getPaddingLeft() + column * columnWidth + columnPaddingLeft;
			childTops[i] = columnBottoms[column];
			if (item.getVisibility() == View.GONE) {
				continue;
			}
			item.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
					heightSpecOf(item.getLayoutParams()));
			columnBottoms[column] += item.getMeasuredHeight();
		}
		int bottom = top;
		for (int c = 0; c < columns; c++) {
			bottom = Math.max(bottom, columnBottoms[c]);
		}
		contentHeight = bottom + getPaddingBottom();

		int height;
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		if (heightMode == MeasureSpec.EXACTLY) {
			height = MeasureSpec.getSize(heightMeasureSpec);
		} else if (heightMode == MeasureSpec.AT_MOST) {
			height = Math.min(contentHeight, MeasureSpec.getSize(heightMeasureSpec));
		} else {
			height = contentHeight;
		}
		setMeasuredDimension(width, Math.max(height, getSuggestedMinimumHeight()));
	}

	private static int heightSpecOf(ViewGroup.LayoutParams p) {
		if (p != null && p.height >= 0) {
			return MeasureSpec.makeMeasureSpec(p.height, MeasureSpec.EXACTLY);
		}
		return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		positionChildren(getScrollOffset());
		if (pendingSelection >= 0 && pendingSelection < childTops.length) {
			int position = pendingSelection;
			pendingSelection = -1;
			setScrollOffset(childTops[position] - getPaddingTop() - pendingSelectionTop);
		} else {
			// The content may have shrunk: this keeps the offset inside it.
			setScrollOffset(getScrollOffset());
		}
	}

	@Override
	protected void positionChildren(int scrollOffset) {
		int count = Math.min(getChildCount(), childTops.length);
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == View.GONE) {
				continue;
			}
			int left = childLefts[i];
			int top = childTops[i] - scrollOffset;
			child.layout(left, top, left + child.getMeasuredWidth(),
					top + child.getMeasuredHeight());
		}
	}

	@Override
	protected int getMaxScrollOffset() {
		return Math.max(0, contentHeight - getHeight());
	}

	@Override
	protected int pointToPosition(int x, int y) {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View child = getChildAt(i);
			if (child.getVisibility() == View.VISIBLE && x >= child.getLeft()
					&& x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
				return i;
			}
		}
		return -1;
	}

	@Override
	protected long getItemIdAtPosition(int position) {
		int itemPosition = position - headerViews.size();
		if (adapter == null || itemPosition < 0 || itemPosition >= adapter.getCount()) {
			return -1;
		}
		return adapter.getItemId(itemPosition);
	}

	@Override
	protected boolean isItemClickable(int position) {
		int itemPosition = position - headerViews.size();
		return adapter != null && itemPosition >= 0 && itemPosition < adapter.getCount()
				&& adapter.isEnabled(itemPosition);
	}

	/** The adapter seen in list positions: the header views first, then the items. */
	private class HeaderAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return MultiColumnListView.this.getCount();
		}

		@Override
		public Object getItem(int position) {
			int itemPosition = position - headerViews.size();
			return itemPosition < 0 ? null : adapter.getItem(itemPosition);
		}

		@Override
		public long getItemId(int position) {
			return getItemIdAtPosition(position);
		}

		@Override
		public boolean isEnabled(int position) {
			return isItemClickable(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int itemPosition = position - headerViews.size();
			return itemPosition < 0 ? headerViews.get(position)
					: adapter.getView(itemPosition, convertView, parent);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			adapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}
	}
}
