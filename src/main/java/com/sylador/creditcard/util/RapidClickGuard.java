/*
 * Process-wide click throttle: a call less than 500 ms after the last accepted call counts as
 * rapid and does not update the stored time.
 */
package com.sylador.creditcard.util;

public class RapidClickGuard {

	private static long lastClickTime = 0L;

	public static boolean isRapidClick() {
		long currentTime = System.currentTimeMillis();
		long interval = currentTime - lastClickTime;
		boolean rapidClick = false;

		if (0 < interval && interval < 500L) {
			rapidClick = true;
		} else {
			lastClickTime = currentTime;
		}

		return rapidClick;
	}
}
