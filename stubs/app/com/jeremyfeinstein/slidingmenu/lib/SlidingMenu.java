/*
 * Stand-in for com.jeremyfeinstein.slidingmenu.lib.SlidingMenu of the SlidingMenu library
 * (jfeinstein10/SlidingMenu, Apache-2.0), which no package registry serves. It holds only the
 * members the app calls, with the library's names, and does their work:
 * - a menu view ("behind") and a content view ("above"); the menu is behindOffset pixels narrower
 *   than this view and sits at the left (mode 0, LEFT) or right (mode 1, RIGHT) edge;
 * - opening slides the content aside by the menu's width and shows the menu; closing slides it back
 *   and hides the menu (INVISIBLE), as the library does; toggle() and showContent() switch at once,
 *   without an animation;
 * - touch mode above 0 (MARGIN) lets a drag from the edge open the menu, 1 (FULLSCREEN) a drag from
 *   anywhere, 2 (NONE) no drag; while the menu is open a tap on the visible strip of content
 *   closes it and a drag moves it, as in the library;
 * - while the menu is partly open, it is dimmed by fadeDegree and moved by behindScrollScale, and
 *   the shadow drawable is drawn shadowWidth pixels wide along the content's edge.
 * SlidingFragmentActivity puts this view in the window and sets the menu and the content.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SlidingMenu extends ViewGroup {
	private static final int LEFT = 0;
	private static final int RIGHT = 1;
	private static final int TOUCHMODE_MARGIN = 0;
	private static final int TOUCHMODE_FULLSCREEN = 1;
	private static final int TOUCHMODE_NONE = 2;
	/** Width of the edge strip where a drag may start in TOUCHMODE_MARGIN, in dp (the library's default). */
	private static final int MARGIN_DP = 48;

	private View menu;
	private View content;
	private int mode = LEFT;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private int behindOffset;
	private float fadeDegree = 0.33f;
	private float behindScrollScale = 0.33f;
	private Drawable shadowDrawable;
	private int shadowWidth;
	/** 0 = menu closed, 1 = menu fully open. */
	private float openFraction;

	private final Paint fadePaint = new Paint();
	private final int touchSlop;
	private final int marginWidth;
	private float downX;
	private float downY;
	private float downFraction;
	private boolean dragging;
	private boolean tracking;

	public SlidingMenu(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		marginWidth = (int) (MARGIN_DP * context.getResources().getDisplayMetrics().density + 0.5f);
		fadePaint.setColor(Color.BLACK);
	}

	/** Sets the view shown behind the content (the menu). */
	public void setMenu(View view) {
		if (menu != null) {
			removeView(menu);
		}
		menu = view;
		addView(menu, 0);
		applyOffset();
	}

	/** Sets the view shown above the menu (the content). */
	public void setContent(View view) {
		if (content != null) {
			removeView(content);
		}
		content = view;
		addView(content);
		applyOffset();
	}

	public void setMode(int mode) {
		if (mode != LEFT && mode != RIGHT) {
			throw new IllegalStateException("SlidingMenu mode must be LEFT or RIGHT");
		}
		this.mode = mode;
		requestLayout();
	}

	public void setTouchModeAbove(int touchModeAbove) {
		if (touchModeAbove != TOUCHMODE_MARGIN && touchModeAbove != TOUCHMODE_FULLSCREEN
				&& touchModeAbove != TOUCHMODE_NONE) {
			throw new IllegalStateException("TouchMode must be set to either TOUCHMODE_FULLSCREEN or TOUCHMODE_MARGIN or TOUCHMODE_NONE.");
		}
		this.touchModeAbove = touchModeAbove;
	}

	public void setBehindOffset(int behindOffset) {
		this.behindOffset = behindOffset;
		requestLayout();
	}

	public void setFadeDegree(float fadeDegree) {
		if (fadeDegree > 1.0f || fadeDegree < 0.0f) {
			throw new IllegalStateException("The BehindFadeDegree must be between 0.0f and 1.0f");
		}
		this.fadeDegree = fadeDegree;
		invalidate();
	}

	public void setBehindScrollScale(float behindScrollScale) {
		if (behindScrollScale < 0 || behindScrollScale > 1) {
			throw new IllegalStateException("ScrollScale must be between 0 and 1");
		}
		this.behindScrollScale = behindScrollScale;
		applyOffset();
	}

	public void setShadowDrawable(int resId) {
		shadowDrawable = getContext().getResources().getDrawable(resId);
		invalidate();
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = (int) getContext().getResources().getDimension(resId);
		invalidate();
	}

	/** Opens the menu when the content shows, else shows the content. */
	public void toggle() {
		if (isMenuShowing()) {
			showContent();
		} else {
			setOpenFraction(1f);
		}
	}

	/** Closes the menu, so the whole content shows. */
	public void showContent() {
		setOpenFraction(0f);
	}

	public boolean isMenuShowing() {
		return openFraction > 0f;
	}

	private int menuWidth() {
		return Math.max(0, getWidth() - behindOffset);
	}

	private void setOpenFraction(float fraction) {
		openFraction = Math.max(0f, Math.min(1f, fraction));
		applyOffset();
	}

	/** Moves content and menu to match openFraction and hides a closed menu. */
	private void applyOffset() {
		int width = menuWidth();
		float contentShift = openFraction * width;
		float menuShift = (1f - openFraction) * width * behindScrollScale;
		if (content != null) {
			content.setTranslationX(mode == LEFT ? contentShift : -contentShift);
		}
		if (menu != null) {
			menu.setTranslationX(mode == LEFT ? -menuShift : menuShift);
			menu.setVisibility(openFraction > 0f ? View.VISIBLE : View.INVISIBLE);
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		if (content != null) {
			content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
		}
		if (menu != null) {
			menu.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - behindOffset), MeasureSpec.EXACTLY), heightSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		if (content != null) {
			content.layout(0, 0, width, height);
		}
		if (menu != null) {
			int menuWidth = Math.max(0, width - behindOffset);
			if (mode == LEFT) {
				menu.layout(0, 0, menuWidth, height);
			} else {
				menu.layout(width - menuWidth, 0, width, height);
			}
		}
		applyOffset();
	}

	/** Left edge of the content as it is drawn. */
	private float contentLeft() {
		return content == null ? 0 : content.getLeft() + content.getTranslationX();
	}

	/** The dimming and the shadow go over the menu and under the content. */
	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		boolean more = super.drawChild(canvas, child, drawingTime);
		if (child == menu && openFraction > 0f) {
			float edge = mode == LEFT ? contentLeft() : contentLeft() + getWidth();
			if (fadeDegree > 0f && openFraction < 1f) {
				fadePaint.setAlpha((int) (fadeDegree * 255 * (1f - openFraction)));
				if (mode == LEFT) {
					canvas.drawRect(0, 0, edge, getHeight(), fadePaint);
				} else {
					canvas.drawRect(edge, 0, getWidth(), getHeight(), fadePaint);
				}
			}
			if (shadowDrawable != null && shadowWidth > 0) {
				if (mode == LEFT) {
					shadowDrawable.setBounds((int) edge - shadowWidth, 0, (int) edge, getHeight());
				} else {
					shadowDrawable.setBounds((int) edge, 0, (int) edge + shadowWidth, getHeight());
				}
				shadowDrawable.draw(canvas);
			}
		}
		return more;
	}

	/** True when a touch at x lands on the part of the content that stays visible beside the open menu. */
	private boolean onVisibleContent(float x) {
		float left = contentLeft();
		return x >= left && x < left + getWidth();
	}

	/** True when a drag may start at x while the menu is closed. */
	private boolean mayStartDrag(float x) {
		switch (touchModeAbove) {
		case TOUCHMODE_FULLSCREEN:
			return true;
		case TOUCHMODE_MARGIN:
			return mode == LEFT ? x <= marginWidth : x >= getWidth() - marginWidth;
		default:
			return false;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			downFraction = openFraction;
			dragging = false;
			tracking = isMenuShowing() ? onVisibleContent(downX) : mayStartDrag(downX);
			// While the menu is open, every touch on the content belongs to this view.
			return tracking && isMenuShowing();
		case MotionEvent.ACTION_MOVE:
			if (tracking && startsDrag(ev)) {
				dragging = true;
				return true;
			}
			return false;
		default:
			return dragging;
		}
	}

	private boolean startsDrag(MotionEvent ev) {
		float dx = ev.getX() - downX;
		float dy = ev.getY() - downY;
		if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
			return false;
		}
		// A closed menu opens only by a drag towards the side away from its edge.
		boolean opening = mode == LEFT ? dx > 0 : dx < 0;
		return isMenuShowing() || opening;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (!tracking) {
				downX = ev.getX();
				downY = ev.getY();
				downFraction = openFraction;
				dragging = false;
				tracking = isMenuShowing() ? onVisibleContent(downX) : mayStartDrag(downX);
			}
			return tracking;
		case MotionEvent.ACTION_MOVE:
			if (!tracking) {
				return false;
			}
			if (!dragging && startsDrag(ev)) {
				dragging = true;
			}
			if (dragging && menuWidth() > 0) {
				float dx = ev.getX() - downX;
				setOpenFraction(downFraction + (mode == LEFT ? dx : -dx) / menuWidth());
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (tracking) {
				if (dragging) {
					// The menu settles on the side the drag ended nearer to.
					setOpenFraction(openFraction >= 0.5f ? 1f : 0f);
				} else if (isMenuShowing()) {
					showContent();
				}
			}
			tracking = false;
			dragging = false;
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				setOpenFraction(downFraction);
			}
			tracking = false;
			dragging = false;
			return true;
		default:
			return tracking;
		}
	}
}
