/*
 * Scroller that scales the duration passed to startScroll by a factor. A factor of 2 turns a 250
 * ms scroll into 500 ms, and the default of 1 keeps the normal speed.
 */
package com.sylador.creditcard.activity.diy.home;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {

    private double scrollFactor = 1;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is truncated to an int, e.g. 250 * 1.5 = 375.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
    }
}
