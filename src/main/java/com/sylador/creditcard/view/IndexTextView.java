/*
 * A horizontal row of two TextViews, a title followed by a value. Both take their text and a
 * shared color from the IndexTextView XML attributes. The views are built first and the attributes
 * applied afterwards, so the XML color overrides the color set while building them.
 */
package com.sylador.creditcard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylador.creditcard.R;

public class IndexTextView extends LinearLayout {
	private TextView titleView, valueView;
	private Context context;

	/**
	 * This is the only constructor, so the view has to be inflated from XML with an attribute set.
	 */
	public IndexTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews(attrs);
	}

	private void initValueView() {
		valueView = new TextView(context);
		valueView.setTextColor(getResources()
				.getColor(R.color.index_title_text));
		valueView.setTextSize(15);
		LayoutParams params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		valueView.setLayoutParams(params);
		addView(valueView);
	}

	/**
	 * The title is added before the value so it appears on the left, and attributes can only be
	 * applied once both views exist.
	 */
	private void initViews(AttributeSet attrs) {
		initTitleView();
		initValueView();
		applyAttributes(attrs);
	}

	private void initTitleView() {
		titleView = new TextView(context);
		titleView.setTextColor(getResources()
				.getColor(R.color.index_title_text));
		titleView.setTextSize(15);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		titleView.setLayoutParams(params);
		addView(titleView);
	}

	private void applyAttributes(AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.IndexTextView);
		// Indexes 0 to 2 are positions in the R.styleable.IndexTextView array; a missing string
		// yields null, which leaves that TextView empty.
		String titleStr = typedArray.getString(0);
		String valueStr = typedArray.getString(1);
		// Without a color attribute, both texts keep the default index_title_text color.
		int color = typedArray.getColor(2, getResources().getColor(
				R.color.index_title_text));
		titleView.setText(titleStr);
		valueView.setText(valueStr);
		titleView.setTextColor(color);
		valueView.setTextColor(color);
		// The TypedArray is recycled only after all three values have been read.
		typedArray.recycle();
	}

	/**
	 * Any requested orientation is replaced with HORIZONTAL, including one passed from XML through
	 * the LinearLayout constructor.
	 */
	@Override
	public void setOrientation(int orientation) {
		super.setOrientation(HORIZONTAL);
	}
}
