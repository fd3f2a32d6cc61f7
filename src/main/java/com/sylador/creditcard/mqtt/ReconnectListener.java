/*
 * Reacts to the results of MQTT connect attempts. On failure it posts reconnectTask after
 * reconnectDelayMs times reconnectAttempts, so the wait grows by one second per attempt. On
 * success it subscribes through MqttClientManager, cancels any pending retry and resets the
 * counter to 1.
 */
package com.sylador.creditcard.mqtt;

import android.content.Context;
import android.os.Handler;

import com.sylador.creditcard.util.MessageUtil;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public class ReconnectListener implements IMqttActionListener {
	private static long reconnectDelayMs = 1000L;
	/**
	 * A static counter shared with ReconnectRunnable, which increments it. It starts at 0, so a
	 * failure before the first success schedules a retry with no delay.
	 */
	public static int reconnectAttempts;

	Context context;
	/**
	 * Handler() binds to the constructing thread's Looper, so the listener must be built on a
	 * thread that has one, and retries run on that thread.
	 */
	Handler handler = new Handler();
	Runnable reconnectTask = new ReconnectRunnable(this);
	
	public ReconnectListener(Context context) {
		this.context = context;
	}

	@Override
	public void onFailure(IMqttToken token, Throwable exception) {
		MessageUtil.logTagged("zxc", "MQTT链接失败");
		handler.postDelayed(reconnectTask, reconnectDelayMs*reconnectAttempts);
	}

	@Override
	public void onSuccess(IMqttToken token) {
		MessageUtil.logTagged("zxc", "MQTT链接成功！！！");
		MqttClientManager.subscribeToTopic(context);
		handler.removeCallbacks(reconnectTask);
		reconnectAttempts = 1;
	}

}
