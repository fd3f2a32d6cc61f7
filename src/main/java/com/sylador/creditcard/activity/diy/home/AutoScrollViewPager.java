/*
 * A ViewPager that turns its own pages on a timer and reports single taps as the index of the page
 * shown. start or startWithDelay marks it as scrolling and posts message 0 to the
 * AutoScrollHandler built in init. scheduleNext first clears any pending message 0, so at most one
 * tick is queued, and stop clears it again. scrollToNext picks the neighbouring page from
 * direction and wraps at either end only when cycle is set. Construction swaps the pager's private
 * scroller for a ScaledScroller by reflection, so that setScrollDurationFactor can change how long
 * a page change takes.
 */
package com.sylador.creditcard.activity.diy.home;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

public class AutoScrollViewPager extends ViewPager implements
		GestureDetector.OnGestureListener {

	private Handler scrollHandler;
	private OnTabSelectedListener simpleClickListener;
	private boolean borderAnimation;
	/**
	 * Milliseconds between ticks as used by start; it stays 1500 unless setInterval changes it.
	 */
	long interval = 1500;
	// 0 scrolls to the previous page, any other value to the next one
	private int direction;
	private boolean cycle;
	private boolean stopScrollWhenTouch;
	private int slideBorderMode;
	private  boolean scrolling = false;
	private  boolean paused = false;
	private GestureDetector detector;
	private float lastX = 0;
	private float lastY = 0;
	private ScaledScroller scroller = null;

	public AutoScrollViewPager(Context context) {
		super(context);
		this.borderAnimation = true;
		this.direction = 1;
		this.cycle = true;
		this.stopScrollWhenTouch = true;
		this.slideBorderMode = 0;
		  init(context);
	}

	  public AutoScrollViewPager(Context context, AttributeSet attrs) {
	    super(context, attrs);
		this.borderAnimation = true;
		this.direction = 1;
		this.cycle = true;
		this.stopScrollWhenTouch = true;
		this.slideBorderMode = 0;
		  init(context);
	  }  
	  
	  private  void init(Context context)  
	  {  
	    this.detector = new GestureDetector(context, this);
	    this.scrollHandler = new AutoScrollHandler(this);
	    initScroller();
	  }  

	  // Replaces the pager's internal scroller with one whose duration can be scaled.
	  private void initScroller()  
	  {  
	    // If either private field is missing, the exception is only printed and scroller stays
	    // null, so a later setScrollDurationFactor call throws NullPointerException.
	    try  
	    {
	      Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
	      scrollerField.setAccessible(true);  
	      Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
	      interpolatorField.setAccessible(true);  
	      // sInterpolator is static, hence get(null); passing it on keeps the pager's own easing
	      // for the new scroller.
	      this.scroller = new ScaledScroller(getContext(), (Interpolator)interpolatorField.get(null));
	      scrollerField.set(this, this.scroller);
	    }  
	    catch (Exception e)  
	    {  
	      e.printStackTrace();  
	    }  
	  }  
 
	 /**
	  * Same as start, except that the first tick waits delay milliseconds instead of interval.
	  */
	 public void startWithDelay(int delay)  
	  {  
		  scrolling = true;  
		  scheduleNext(delay);  
	  }  
	  
	  public void start()  
	  {  
		  scrolling = true;  
		  scheduleNext(interval);  
	  }
	 
	  void scheduleNext(long delay)  
	  {  
		  // Removing first makes a repeated start call restart the countdown rather than queue a
		  // second tick.
		  scrollHandler.removeMessages(0);  
		  scrollHandler.sendEmptyMessageDelayed(0, delay);  
	  }  

	public int getDirection() {
		// Any non-zero stored value reads back as 1, which matches how scrollToNext treats it.
		return this.direction == 0 ? 0 : 1;
	}

	public long getInterval() {
		return interval;
	}

	public int getSlideBorderMode() {
		return slideBorderMode;
	}

  public GestureDetector getmDetector()  
  {  
    return this.detector;  
  }
 
	public void stop()
	{
	  scrolling = false;
	  scrollHandler.removeMessages(0);
	}

	/**
	 * Nothing happens with no adapter or fewer than two pages. With 5 pages moving forward, page 2
	 * goes to 3 with animation. From 4, nextIndex is 5, equal to count, so it jumps to 0 using
	 * borderAnimation when cycle is set and stays on 4 otherwise. Moving backward from 0 gives -1,
	 * which wraps to 4 in the same way.
	 */
	public void scrollToNext() {
		PagerAdapter adapter = getAdapter();
		int currentItem = getCurrentItem();
		if (adapter != null) {
			int count = adapter.getCount();
			if (count > 1) {
				int nextIndex = 0;
				if (this.direction == 0)
					nextIndex = currentItem - 1;
				else {
					nextIndex = currentItem + 1;
				}
				if (nextIndex < 0) {
					if (this.cycle)
						setCurrentItem(count - 1, this.borderAnimation);
				} else if (nextIndex == count) {
					if (this.cycle)
						setCurrentItem(0, this.borderAnimation);
				} else {
					setCurrentItem(nextIndex, true);
				}

			}
		}

	}

	@Override
	public boolean onDown(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent event1,
			MotionEvent event2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent event) {
	}

	@Override
	public boolean onScroll(MotionEvent event1,
			MotionEvent event2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent event) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		if (this.simpleClickListener != null) {
			int currentItem = getCurrentItem();
			this.simpleClickListener.onIndexSelected(currentItem);
		}
		return true;
	}

	public void setBorderAnimation(boolean borderAnimation) {
		this.borderAnimation = borderAnimation;
	}

	public void setCycle(boolean cycle) {
		this.cycle = cycle;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

  public void setOnSimpleClickListener(OnTabSelectedListener listener)  
  {  
    this.simpleClickListener = listener;  
  }  
  
	public void setScrollDurationFactor(double scrollFactor) {
		this.scroller.setScrollFactor(scrollFactor);
	}

	public void setSlideBorderMode(int mode) {
		this.slideBorderMode = mode;
	}

	public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
		this.stopScrollWhenTouch = stopScrollWhenTouch;
	}

	public void setmDetector(GestureDetector mDetector) {
		this.detector = mDetector;
	}

}
