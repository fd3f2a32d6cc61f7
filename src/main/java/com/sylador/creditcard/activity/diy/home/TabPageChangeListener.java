/*
 * Keeps the home activity's three tabs in step with its ViewPager. Each selection records the page
 * and lets that page's fragment start its first load if it has none. It then recolours the old and
 * new tab labels and slides the indicator image from the old tab's offset to the new one over 300
 * ms. lastPosition holds the previous page, so each selection animates from where the last one
 * ended.
 */
package com.sylador.creditcard.activity.diy.home;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.sylador.creditcard.R;

/**
 * 标签页切换事件
 * 
 * 
 */
 public class TabPageChangeListener implements ViewPager.OnPageChangeListener{
    final DiyHomeActivity activity;

    public TabPageChangeListener(DiyHomeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        activity.currentPage = arg0;
        Animation animation = null;
        DiyHomeFragment fragment = (DiyHomeFragment) activity.fragments
                .get(arg0);
        // A page that came with data, or has loaded before, skips the request. The first visit to
        // an empty page fetches pageIndex + 1.
        fragment.ensureLoaded();
        // Each case starts the indicator at the old tab's offset: 0 or indicatorOffset for tab 0,
        // thirdWidth for tab 1, twoThirdsWidth for tab 2. It ends at the new tab's offset. With
        // thirdWidth 240 and twoThirdsWidth 480, going from tab 1 to tab 2 slides from 240 to 480.
        switch (arg0) {
        case 0:
            if (activity.lastPosition == 1) {
                animation = new TranslateAnimation(
                        activity.thirdWidth, 0, 0, 0);
                // Only the label of the tab being left is reset to the normal colour. The new
                // tab's label gets the highlight colour after this branch.
                activity.tab2Text.setTextColor(activity.resources
                        .getColor(R.color.tab3_normalTextColor));
            } else if (activity.lastPosition == 2) {
                animation = new TranslateAnimation(
                        activity.twoThirdsWidth, 0, 0, 0);
                activity.tab3Text.setTextColor(activity.resources
                        .getColor(R.color.tab3_normalTextColor));
            }
            activity.tab1Text.setTextColor(activity.resources
                    .getColor(R.color.tab3_highlightTextColor));
            break;
        case 1:
            if (activity.lastPosition == 0) {
                animation = new TranslateAnimation(
                        activity.indicatorOffset,
                        activity.thirdWidth, 0, 0);
                activity.tab1Text.setTextColor(activity.resources
                        .getColor(R.color.tab3_normalTextColor));
            } else if (activity.lastPosition == 2) {
                animation = new TranslateAnimation(
                        activity.twoThirdsWidth,
                        activity.thirdWidth, 0, 0);
                activity.tab3Text.setTextColor(activity.resources
                        .getColor(R.color.tab3_normalTextColor));
            }
            activity.tab2Text.setTextColor(activity.resources
                    .getColor(R.color.tab3_highlightTextColor));
            break;
        case 2:
            if (activity.lastPosition == 0) {
                animation = new TranslateAnimation(
                        activity.indicatorOffset,
                        activity.twoThirdsWidth, 0, 0);
                activity.tab1Text.setTextColor(activity.resources
                        .getColor(R.color.tab3_normalTextColor));
            } else if (activity.lastPosition == 1) {
                animation = new TranslateAnimation(
                        activity.thirdWidth,
                        activity.twoThirdsWidth, 0, 0);
                activity.tab2Text.setTextColor(activity.resources
                        .getColor(R.color.tab3_normalTextColor));
            }
            activity.tab3Text.setTextColor(activity.resources
                    .getColor(R.color.tab3_highlightTextColor));
            break;
        }
        // Stored only after the switch, which still needs the old value to choose the start
        // offset.
        activity.lastPosition = arg0;
        // setFillAfter keeps the indicator drawn at the end point, since a translate animation
        // does not move the view itself.
        animation.setFillAfter(true);
        animation.setDuration(300);
        activity.indicatorImage.startAnimation(animation);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
