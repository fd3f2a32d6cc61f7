/*
 * When the slide-out animation ends, it clears the animation from the bottom layout, hides the
 * activity's header view and calls notifyFragments with false, the counterpart of the slide-in
 * listener.
 */
package com.sylador.creditcard.activity.diy.home;

import android.view.View;
import android.view.animation.Animation;

/**
 * 本地动画处理事件监听器, 滑出监听事件
 *
 */
class SwitchOutAnimListener implements Animation.AnimationListener {
    final DiyHomeActivity activity;

    SwitchOutAnimListener(DiyHomeActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        activity.bottomLayout.clearAnimation();
        activity.headerView.setVisibility(View.GONE);
        activity.notifyFragments(false);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
