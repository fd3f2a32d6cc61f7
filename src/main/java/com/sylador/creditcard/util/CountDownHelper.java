package com.sylador.creditcard.util;

import android.os.CountDownTimer;

/**
 * CountDownTimer that forwards each tick, with the remaining milliseconds, and the finish event to
 * an optional TimerCallback. The listener is read on every event, so it can be set or swapped
 * while counting; with none, events are dropped.
 */
public class CountDownHelper extends CountDownTimer {
	private TimerCallback listener;

	public CountDownHelper(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	public TimerCallback getListener() {
		return listener;
	}

	public void setListener(TimerCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onFinish() {
		if (this.getListener() != null) {
			this.getListener().onFinish();
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (this.getListener() != null) {
			this.getListener().onTick(millisUntilFinished);
		}
	}
}
