/*
 * Runs one reconnect attempt scheduled by ReconnectListener. While fewer than 30 attempts have
 * run, it increments the shared counter, disconnects, and then connects again through
 * MqttConnectionHelper. Once the limit is reached, it cancels pending retries and resets the
 * counter to 1.
 */
package com.sylador.creditcard.mqtt;

import com.sylador.creditcard.util.MessageUtil;

class ReconnectRunnable implements Runnable {

	final ReconnectListener listener;
	

	ReconnectRunnable(ReconnectListener reconnectListener) {
		listener = reconnectListener;
	}

	@Override
	public void run() {
		MessageUtil.logTagged("zxc", "MQTT重连开始！---"+ReconnectListener.reconnectAttempts);
		// Example: a counter of 29 passes this check and becomes 30, so the next run takes the
		// else branch and stops retrying.
		if (ReconnectListener.reconnectAttempts < 30) {
			ReconnectListener.reconnectAttempts++;
			MqttConnectionHelper.disconnect2(listener.context);
			MqttConnectionHelper.connectIfConfigured(listener.context);
		} else {
			listener.handler.removeCallbacks(listener.reconnectTask);
			ReconnectListener.reconnectAttempts = 1;
		}
	}
}
