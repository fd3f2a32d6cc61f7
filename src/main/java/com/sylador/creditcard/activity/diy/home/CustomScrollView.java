/*
 * A ScrollView that tells an OnVisibilityListener when its content has been scrolled to the bottom
 * (onShow) or back to the top (onHide), and that halts a running fling at either end. onLayout and
 * computeVerticalScrollRange cache the view height and scroll range that onScrollChanged compares
 * with each new offset. When the offset reaches 0 or the end, it looks up ScrollView's private
 * mScroller by reflection once, keeps the Field and aborts it. The child measured for the bottom
 * check is captured only inside setOnBorderListener, so the listener must be set after the content
 * child has been added.
 */
package com.sylador.creditcard.activity.diy.home;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.Scroller;

import com.huewu.pla.lib.MultiColumnListView;

import java.lang.reflect.Field;

public class CustomScrollView extends ScrollView {
	private MultiColumnListView waterfall;
	private int scrollRange = 0;
	private View contentView;
	private GestureDetector gestureDetector;
	private int viewHeight = 0;
	protected Field scrollerField;
	private OnVisibilityListener onBorderListener;
	boolean flag = true;

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context,new ScrollGestureListener(this));
		this.setFadingEdgeLength(0);
	}

	/**
	 * Finds the field with the given name on the class of the supplied object
	 * or one of its super-classes and makes it accessible.
	 */
	public static Field findField(Object instance, String name) {
		// Returns null if no class below Object declares the name; each miss is a caught exception
		// that moves the search one superclass up.
		Class<?> originalClazz = instance.getClass();
		Class<?> searchType = originalClazz;
		 // Keep backing up the inheritance hierarchy.
		while (Object.class != searchType) {
			try {
				// Get the declared field for that class
				Field field = searchType.getDeclaredField(name);
				// Set the value to be accessible.
				field.setAccessible(true);
				return field;
			} catch (Exception e) {
				searchType = searchType.getSuperclass();
			}
		}
		return null;
	}

	/**
	 * Example: a child measured at 2000 px, a view 800 px tall and scrollY 1200 give 2000 <= 2000,
	 * so onShow fires and flag is cleared. Without a captured contentView, only the top case at
	 * scrollY 0 can fire.
	 */
	private void checkScrollBorder() {
		if (contentView != null
				&& contentView.getMeasuredHeight() <= getScrollY()
						+ getHeight()) {
			if (onBorderListener != null) {
				onBorderListener.onShow();
				flag = false;
			}
		} else {
			if (getScrollY() == 0) {
				if (onBorderListener != null) {
					onBorderListener.onHide();
				}
			}
		}
	}

	@Override
	protected int computeVerticalScrollRange() {// 返回值为竖直方向的滚动范围。默认情况下，返回竖直方向上的高度
		scrollRange = super.computeVerticalScrollRange();
		return scrollRange;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Never intercepting lets child views receive touches first.
		return false;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed) {
			viewHeight = (b - t);// 获取竖直方向上的高度
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		checkScrollBorder();
		// Example: a range of 3000 and a height of 1000 put the bottom at t = 2000; scrollRange is
		// only as fresh as the last computeVerticalScrollRange call.
		boolean needStop = (scrollRange - viewHeight) == t;// 当前竖直方向滚动的距离是否到了滚动的底部
		if (t == 0 || needStop) {
			try {
				// Looked up once and then kept in the protected field for later calls.
				if (scrollerField == null) {
					scrollerField = findField(this, "mScroller");// 获取成员变量mScroller
				}
				Object fieldObj = scrollerField.get(this);// 取得mScroller成员变量的值
				if (fieldObj == null || !(fieldObj instanceof Scroller)) {
					return;
				}
				((Scroller) fieldObj).abortAnimation();// 调用abortAnimation()方法，使内部完成标志设为true
			} catch (Exception e) {
				Log.e("CustomScrollView", e.getMessage());
			}
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	public void requestChildFocus(View child, View focused) {
		// 获得焦点的是WebView时不做任何处理，其他的view调用父类正常做法
		if (null != focused && focused instanceof WebView) {
		} else {
			super.requestChildFocus(child, focused);// 父类方法用来当view获取焦点后让其按照一定的逻辑滚动到可视的位置
		}
	}

	@Override
	public void scrollTo(int x, int y) {
		// 父类方法用来移动视图的位移到特定的像素点的位置上
		super.scrollTo(x, y);
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setOnBorderListener(final OnVisibilityListener onBorderListener) {
		this.onBorderListener = onBorderListener;
		if (onBorderListener != null && contentView == null) {
			contentView = getChildAt(0);
		}
	}

	public void setWaterfall(MultiColumnListView waterfall) {
		this.waterfall = waterfall;
	}
}
