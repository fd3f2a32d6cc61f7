/*
 * Vertical container that wraps one scrollable child between a pull header and a load-more footer.
 * The constructors add the header first and hide it with a negative top margin. The footer is
 * added after inflation, and then the scrollable child is located. While that child sits at an
 * edge, onInterceptTouchEvent takes vertical moves, and onTouchEvent shifts the header's top
 * margin so the whole content slides and reveals the footer. Releasing far enough calls the footer
 * listener, and the footer stays in its loading state until resetHeader is called.
 */
package com.sylador.creditcard.activity.diy.home;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.huewu.pla.lib.MultiColumnListView;

public class WaterfallLoadView extends LinearLayout {

	private static final String TAG = "PullToRefreshView";

	/**
	 * Turns the arrow from 0 to -180 degrees when the pull passes the release point;
	 * flipDownAnimation turns it back.
	 */
	private RotateAnimation flipUpAnimation;

	private RotateAnimation flipDownAnimation;

	/**
	 * Raw screen Y of the previous event; move offsets are measured against it.
	 */
	private int lastY;

	private ScrollView scrollView;

	private AdapterView<?> adapterView;

	private LayoutInflater inflater;

	private View headerView;

	private ImageView headerArrow;

	private ProgressBar headerProgress;

	private TextView headerText;

	private TextView lastUpdatedText;

	/**
	 * Called when the header enters its loading state.
	 */
	private OnLoadMoreListener headerListener;

	/**
	 * Natural height from measureChild, taken before any layout pass.
	 */
	private int headerHeight;

	private View footerView;

	private ImageView footerArrow;

	private ProgressBar footerProgress;

	private TextView footerText;

	private OnFooterRefreshListener footerListener;

	private int footerHeight;

	private static final int MODE_BOTH = 1;

	private static final int MODE_PULL_DOWN = 2;

	private static final int MODE_PULL_UP = 3;

	private static final int MODE_DISABLE = 0;

	private static final int STATE_PULL_TO_REFRESH = 2;

	private static final int STATE_RELEASE_TO_REFRESH = 3;

	private static final int STATE_LOADING = 4;

	private int headerState;

	private int footerState;

	private static final int PULL_DOWN = 1;

	private static final int PULL_UP = 0;

	/**
	 * Starts at 0, which equals PULL_UP. Only canPull assigns it, and it keeps its value between
	 * gestures.
	 */
	private int pullDirection;

	private boolean touchLocked;

	private GestureDetector gestureDetector;

	public WaterfallLoadView(Context context) {
		super(context);
		initAnimations();
	}

	public WaterfallLoadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimations();
	}

	/**
	 * Measures a view before it is laid out, so its natural height is known. Width comes from
	 * getChildMeasureSpec with a 0 parent spec. Height is exact when the layout params give a
	 * positive size; otherwise it is unspecified, so the content chooses.
	 */
	private void measureChild(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null)
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0,
				p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * Decides whether a move of offset pixels should become a pull and records its direction; a
	 * positive offset means the finger went down. It refuses while either end is loading.
	 */
	private boolean canPull(int offset) {

		boolean canPull = false;
		if (headerState == STATE_LOADING || footerState == STATE_LOADING) {
			return false;
		}

		if (listView != null) {
			// The multi-column list only supports pulling up. Its last child must end inside this
			// view, and the last item must be visible.
			if (offset <= 0) {
				if (offset < 0) {
					View lastChild = listView.getChildAt(listView
							.getChildCount() - 1);
					if (lastChild != null) {
						canPull = (lastChild.getBottom() <= getHeight())
								&& (listView.getLastVisiblePosition() == listView
										.getCount() - 1);

						if (canPull) {
							pullDirection = PULL_UP;
							return true;
						}
					} else {
						return canPull;
					}
				}
			}
		}

		if (adapterView != null) {
			if (offset > 0) {
				View wholeChild = adapterView.getChildAt(0);
				if (wholeChild != null) {
					if (adapterView.getFirstVisiblePosition() == 0
							&& wholeChild.getTop() == 0) {
						pullDirection = PULL_DOWN;
						return true;
					} else {
						int wholeChildTop = wholeChild.getTop();
						int adapterViewPadding = adapterView.getPaddingTop();
						// Allows 8 px of slack between the first child's top and the list's top
						// padding; e.g. top 12 with padding 10 still counts as at the top.
						if (adapterView.getFirstVisiblePosition() == 0
								&& Math.abs(wholeChildTop - adapterViewPadding) <= 8) {
							pullDirection = PULL_DOWN;
							return true;
						}
					}
				} else {
					return canPull;
				}
			}

			else if (offset < 0) {
				View wholeChild = adapterView.getChildAt(adapterView
						.getChildCount() - 1);
				if (wholeChild != null) {
					if (wholeChild.getBottom() <= getHeight()
							&& adapterView.getLastVisiblePosition() == adapterView
									.getCount() - 1) {
						pullDirection = PULL_UP;
						return true;
					}
				} else {
					return canPull;
				}
			}

		}

		// A ScrollView is at the bottom once its content fits within height plus scroll: content
		// 2000, height 800 and scrollY 1200 give 2000 <= 2000.
		if (scrollView != null) {

			View child = scrollView.getChildAt(0);
			if (offset > 0
					&& scrollView.getScrollY() == 0) {
				canPull = true;
				pullDirection = PULL_DOWN;
			} else if (offset < 0
					&& child.getMeasuredHeight() <= getHeight()
							+ scrollView.getScrollY()) {
				pullDirection = PULL_UP;
				canPull = true;
			}
		}
		return canPull;
	}

	/**
	 * Besides the two arrow animations, this builds the gesture detector and the header, so the
	 * header is always child 0.
	 */
	private void initAnimations() {
		gestureDetector = new GestureDetector(new ScrollDirectionListener(this));
		flipUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		flipUpAnimation.setFillAfter(true);

		flipDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(250);
		flipDownAnimation.setFillAfter(true);
		inflater = LayoutInflater.from(getContext());
		initHeader();
	}

	private void initHeader() {
		headerView = inflater.inflate(R.layout.ptrus__head, this, false);
		headerArrow = (ImageView) headerView
				.findViewById(R.id.ptrus__header_arrow);
		headerText = (TextView) headerView
				.findViewById(R.id.ptrus__header_text);
		lastUpdatedText = (TextView) headerView
				.findViewById(R.id.ptrus__header_last_updated);
		headerProgress = (ProgressBar) headerView
				.findViewById(R.id.ptrus__header_loader);

		measureChild(headerView);
		headerHeight = headerView.getMeasuredHeight();
		LayoutParams param = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, headerHeight);
		// A 60 px header sits at -60, just above the visible area.
		param.topMargin = -headerHeight;
		addView(headerView, param);
	}

	/**
	 * Appended last, after the XML children, from onFinishInflate. Its height is added to the
	 * header's to give the release threshold.
	 */
	private void initFooter() {
		footerView = inflater.inflate(R.layout.ptrus__foot, this, false);
		footerArrow = (ImageView) footerView
				.findViewById(R.id.ptrus__footer_arrow);
		footerText = (TextView) footerView
				.findViewById(R.id.ptrus__footer_text);
		footerProgress = (ProgressBar) footerView
				.findViewById(R.id.ptrus__footer_loader);
		measureChild(footerView);
		footerHeight = footerView.getMeasuredHeight();
		LayoutParams param = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, footerHeight);
		addView(footerView, param);

	}

	private MultiColumnListView listView;

	/**
	 * Expects at least three children: header, XML content and footer. The loop skips the last
	 * child, the footer, and when several children match a type, the last match wins.
	 */
	private void findScrollableChild() {
		int count = getChildCount();
		if (count < 3) {
			throw new IllegalArgumentException(
					"this layout must contain 3 child views,and AdapterView or ScrollView must in the second position!");
		}
		for (int i = 0; i < count - 1; i++) {
			View child = getChildAt(i);

			if (child instanceof MultiColumnListView) {
				listView = (MultiColumnListView) child;
			}
			if (child instanceof AdapterView<?>) {
				adapterView = (AdapterView<?>) child;
			}
			if (child instanceof ScrollView) {
				scrollView = (ScrollView) child;
			}
		}
		if (adapterView == null && scrollView == null
				&& listView == null) {
			throw new IllegalArgumentException(
					"must contain a AdapterView or ScrollView in this layout!");
		}
	}

	/**
	 * Sets the margin to 0 so the header shows in full, swaps the arrow for the progress bar, then
	 * notifies the listener.
	 */
	private void startHeaderRefresh() {
		headerState = STATE_LOADING;
		setHeaderTopMargin(0);
		headerArrow.setVisibility(View.GONE);
		headerArrow.clearAnimation();
		headerArrow.setImageDrawable(null);
		headerProgress.setVisibility(View.VISIBLE);
		headerText.setText(R.string.ptrus__refreshing);

		if (headerListener != null) {
			headerListener.onLoadMore(this);
		}
	}

	private void startFooterRefresh() {
		footerState = STATE_LOADING;
		// A margin of -(header+footer) lifts the content by exactly the footer's height; e.g.
		// -(60+50) = -110 keeps a 50 px footer in view while loading.
		setHeaderTopMargin(-(headerHeight + footerHeight));

		footerArrow.setVisibility(View.GONE);
		footerArrow.clearAnimation();
		footerArrow.setImageDrawable(null);
		footerProgress.setVisibility(View.VISIBLE);
		footerText.setText(R.string.ptrus__loading);

		if (footerListener != null) {
			footerListener.onFooterRefresh(this);
		}
	}

	/**
	 * Applies the move, then updates the footer text and arrow. The state check keeps the flip
	 * animation from restarting on every move past the threshold.
	 */
	private void updateFooter(int offset) {
		int topMargin = moveHeader(offset);

		if (Math.abs(topMargin) >= headerHeight + footerHeight
				&& footerState != STATE_RELEASE_TO_REFRESH) {
			footerText.setText(R.string.ptrus__header_footer_release_to_load);

			footerArrow.clearAnimation();
			footerArrow.startAnimation(flipUpAnimation);

			footerState = STATE_RELEASE_TO_REFRESH;
		} else if (Math.abs(topMargin) < headerHeight + footerHeight) {
			if (footerState == STATE_RELEASE_TO_REFRESH) {
				footerArrow.clearAnimation();
				footerArrow.startAnimation(flipDownAnimation);
			}
			footerText.setText(R.string.ptrus__header_footer_pull_to_load);
			footerState = STATE_PULL_TO_REFRESH;
		}
	}

	/**
	 * Moves the header by 30% of the finger travel; e.g. offset -20 from -60 gives -66. The int
	 * cast truncates toward zero, so -60 + (-3*0.3) = -60.9 stays -60. The first guard freezes a
	 * downward move during an up pull once the margin is back at -headerHeight or above. The
	 * second freezes an upward move during a down pull once the header is hidden.
	 */
	private int moveHeader(int offset) {
		LayoutParams lp = (LayoutParams) headerView.getLayoutParams();

		float realOffset = lp.topMargin + offset * 0.3f;
		if (offset > 0 && pullDirection == PULL_UP
				&& Math.abs(lp.topMargin) <= headerHeight) {
			return lp.topMargin;
		}
		if (offset < 0 && pullDirection == PULL_DOWN
				&& Math.abs(lp.topMargin) >= headerHeight) {
			return lp.topMargin;
		}
		lp.topMargin = (int) realOffset;
		headerView.setLayoutParams(lp);
		invalidate();
		return lp.topMargin;
	}

	private int getHeaderTopMargin() {
		LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
		return lp.topMargin;
	}

	private void setHeaderTopMargin(int topMargin) {
		LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
		lp.topMargin = topMargin;
		headerView.setLayoutParams(lp);
		invalidate();
	}

	/**
	 * HomeListCallback calls this after each reply. It hides the header, restores the footer arrow
	 * and text, and rearms the footer for the next pull.
	 */
	public void resetHeader() {
		setHeaderTopMargin(-headerHeight);
		footerArrow.setVisibility(View.VISIBLE);
		footerArrow.setImageResource(R.drawable.ic_pulltorefresh_arrow);
		footerText.setText(R.string.ptrus__header_footer_pull_to_load);
		footerProgress.setVisibility(View.GONE);

		footerState = STATE_PULL_TO_REFRESH;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initFooter();
		findScrollableChild();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int y = (int) ev.getRawY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = y;

			break;
		case MotionEvent.ACTION_MOVE:
			int offset = y - lastY;
			// The gesture detector and canPull must both agree before the move is taken from the
			// child; later events then go to onTouchEvent. lastY is not updated here, so the first
			// offset there counts from the down point.
			if (gestureDetector.onTouchEvent(ev) && canPull(offset)) {
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (touchLocked) {
			return true;
		}
		int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The release point for an up pull is a margin of -(header+footer), e.g. -110; short
			// of that, the header snaps back to -headerHeight.
			int topMargin = getHeaderTopMargin();
			if (pullDirection == PULL_DOWN) {
				if (topMargin >= 0) {
					startHeaderRefresh();
				} else {
					setHeaderTopMargin(-headerHeight);
				}
			} else if (pullDirection == PULL_UP) {
				if (Math.abs(topMargin) >= headerHeight + footerHeight) {
					startFooterRefresh();
				} else {
					setHeaderTopMargin(-headerHeight);
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int offset = y - lastY;
			// Downward pulls only log here and leave the header margin untouched.
			if (pullDirection == PULL_DOWN) {
				Log.i(TAG, " pull down!parent view move!");
			} else if (pullDirection == PULL_UP) {
				Log.i(TAG, "pull up!parent view move!");
				updateFooter(offset);
			}
			// Offsets are per event, because lastY advances on each move.
			lastY = y;
			break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Null hides the last-updated line.
	 */
	public void setLastUpdated(CharSequence lastUpdated) {
		if (lastUpdated != null) {
			lastUpdatedText.setVisibility(View.VISIBLE);
			lastUpdatedText.setText(lastUpdated);
		} else {
			lastUpdatedText.setVisibility(View.GONE);
		}
	}

	/**
	 * Unknown mode values change nothing. Removing the footer also removes what an up pull would
	 * reveal.
	 */
	public void setMode(int mode) {
		switch (mode) {
		case MODE_BOTH:
			break;
		case MODE_PULL_DOWN:
			removeView(footerView);
			break;
		case MODE_PULL_UP:
			// the header stays: its top margin moves the content for an up pull too
			break;
		case MODE_DISABLE:
			removeView(headerView);
			removeView(footerView);
			break;
		}
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener onFooterRefreshListener) {
		this.footerListener = onFooterRefreshListener;
	}

	public void setOnHeaderRefreshListener(
			OnLoadMoreListener onHeaderRefreshListener) {
		this.headerListener = onHeaderRefreshListener;
	}
}
