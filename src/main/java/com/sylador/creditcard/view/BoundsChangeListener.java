/*
 * Callback receiving a rectangle given as left, top, width and height.
 */
package com.sylador.creditcard.view;

public interface BoundsChangeListener {
	public abstract void onBoundsChanged(int boundsLeft, int boundsTop,
			int boundsWidth, int boundsHeight);
}
