/*
 * A ListView whose onMeasure usually replaces the height limit with a very large AT_MOST bound, so
 * the list sizes to all its rows. Each branch logs a marker under the tag "ff".
 */
package com.sylador.creditcard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.sylador.creditcard.util.MessageUtil;

/**
 * 定义一个自定义ListView,让其能够响应控件的高度
 */
public class MyListView extends ListView {
	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListView(Context context, AttributeSet attrs
			, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// On the first pass getHeight is 0, so this branch is normally taken and the list measures
		// to its full content.
		if (getHeight() < MeasureSpec.getSize(expandSpec)) {
			MessageUtil.logTagged("ff", "----------------------");
			super.onMeasure(widthMeasureSpec, expandSpec);
		} else {
			MessageUtil.logTagged("ff", "~~~~~~~~~~~~~~~~~~~~~~~~");
			// Here 1000 is passed as a raw spec: its mode bits are zero, so it reads as
			// UNSPECIFIED with a size of 1000.
			super.onMeasure(widthMeasureSpec, 1000);
		}
	}
}
