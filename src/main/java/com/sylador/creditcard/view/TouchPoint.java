/*
 * Mutable double-precision point holding frame corners and image corners for TouchImageView's
 * inside-quadrilateral tests.
 */
package com.sylador.creditcard.view;

public class TouchPoint {
	public double x, y;
	final TouchImageView view;
	public TouchPoint(TouchImageView v) {
		view = v;
		x = 0f;
		y = 0f;
	}

	public TouchPoint(TouchImageView v, double x, double y) {
		view = v;
		this.x = x;
		this.y = y;
	}

	public void setPoint(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
