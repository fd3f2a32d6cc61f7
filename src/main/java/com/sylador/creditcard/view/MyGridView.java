/*
 * A GridView that measures to its full content height, so every row shows inside a scrolling
 * parent instead of a clipped, scrollable grid.
 */
package com.sylador.creditcard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 解决GridView显示不全的问题
 */
public class MyGridView extends GridView {
	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The incoming height spec is ignored. Integer.MAX_VALUE >> 2 is the largest size that
		// fits in a MeasureSpec's size bits, and AT_MOST lets the grid grow to fit all its rows.
		heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
