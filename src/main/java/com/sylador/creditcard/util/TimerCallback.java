/*
 * Receives CountDownHelper's tick events, with the remaining milliseconds, and its finish event.
 */
package com.sylador.creditcard.util;

public interface TimerCallback {
	public void onTick(long millisUntilFinished);

	public void onFinish();
}
