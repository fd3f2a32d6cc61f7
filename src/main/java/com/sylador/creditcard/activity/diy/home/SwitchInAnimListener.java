/*
 * When the slide-in animation of the home activity's bottom layout ends, it clears the finished
 * animation from that layout and calls notifyFragments with true.
 */
package com.sylador.creditcard.activity.diy.home;

import android.view.animation.Animation;

/**
 * 本地动画处理事件监听器, 滑入监听事件
 *
 */
class SwitchInAnimListener implements Animation.AnimationListener {
    final DiyHomeActivity activity;

    SwitchInAnimListener(DiyHomeActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        activity.bottomLayout.clearAnimation();
        activity.notifyFragments(true);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
