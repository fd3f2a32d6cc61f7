/*
 * Builds and opens the app's single MQTT client and subscribes it to the app's topic. connect
 * forms the broker URI from the PushConfig host and port, creates the client through
 * ConnectionManager, wraps it in an MqttConnection saved under PushConfig.pushToken, and starts an
 * asynchronous connect that reports to the caller's listener. subscribeToTopic later fetches that
 * saved connection by the same token, so connect has to run first. The static client field and
 * PushConfig.pushToken are shared state that each connect call overwrites.
 */
package com.sylador.creditcard.mqtt;

import android.content.Context;
import android.util.Log;

import com.sylador.creditcard.system.PushConfig;
import com.sylador.creditcard.util.AppUtils;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttSecurityException;

public class MqttClientManager {

	/**
	 * Overwritten by each connect call, so it holds the most recently created client.
	 */
	public static MqttAndroidClient client;

	public static StatusChangeListener connectionListener = new StatusChangeListener();

	/**
	 * 订阅主题
	 */
	public static void subscribeToTopic(Context context) {

		try {
			String[] topicNames = { AppUtils.getMqttTopic(context) };

			// QoS 2 asks the broker for exactly-once delivery of each message on the topic.
			Integer qos = Integer.valueOf(2);
			ConnectionManager c_manager = ConnectionManager.getInstance(context);
			MqttConnection connection = c_manager.getConnection(PushConfig.pushToken);

			// The subscription is asynchronous and the ActionListener gets the outcome; only an
			// MqttException thrown while issuing the request is logged here.
			connection.getClient().subscribe(AppUtils.getMqttTopic(context), qos, null, new ActionListener(context, MqttAction.SUBSCRIBE, PushConfig.pushToken, topicNames));

		}

		catch (MqttSecurityException e) {
			Log.e(context.getClass().getCanonicalName(), "Failed to subscribe to" + AppUtils.getMqttTopic(context) + " the client with the handle " + PushConfig.pushToken, e);
		} catch (MqttException e) {
			Log.e(context.getClass().getCanonicalName(), "Failed to subscribe to" + AppUtils.getMqttTopic(context) + " the client with the handle " + PushConfig.pushToken, e);

		}

	}

	/**
	 * 建立连接
	 */
	public static void connect(Context context, IMqttActionListener lis) {
		MqttConnectOptions options = new MqttConnectOptions();
		String protocol = "tcp://";
		String uri = null;
		String h_ost = PushConfig.pushHost;
		int por_t = PushConfig.pushPort;
		uri = protocol + h_ost + ":" + por_t;

		client = ConnectionManager.getInstance(context).createClient(context, uri, AppUtils.getMqttClientId(context));

		// This handle keys the connection in ConnectionManager: the URI with the client id
		// appended, e.g. port 1883 and id c1 give a token ending in ":1883c1".
		PushConfig.pushToken = uri + AppUtils.getMqttClientId(context);
		
		MqttConnection connection = new MqttConnection(PushConfig.pushToken, AppUtils.getMqttClientId(context), h_ost, por_t, context, client, false);
		connection.addListener(connectionListener);

		String[] actionArgs = new String[1];
		actionArgs[0] = AppUtils.getMqttClientId(context);
		connection.setStatus(ConnectionStatus.CONNECTING);
		// With a persistent session the broker keeps this client id's subscriptions and queued QoS
		// 1 and 2 messages across reconnects.
		options.setCleanSession(false);

		int timeout = PushConfig.pushRetryCount;

		options.setConnectionTimeout(timeout);

		int keepalive = PushConfig.pushMaxCount;
		options.setKeepAliveInterval(keepalive);

		// Credentials are only set when PushConfig holds a value other than
		// MqttConstants.EMPTY_STRING.
		if (!PushConfig.pushAppName.equals(MqttConstants.EMPTY_STRING)) {
			options.setUserName(PushConfig.pushAppName);
		}
		if (!PushConfig.pushPassword.equals(MqttConstants.EMPTY_STRING)) {
			options.setPassword(PushConfig.pushPassword.toCharArray());
		}

		final ActionListener callback = new ActionListener(context, MqttAction.CONNECT, PushConfig.pushToken, actionArgs);

		if ("".equals(MqttConstants.EMPTY_STRING) && !AppUtils.getMqttTopic(context).equals(MqttConstants.EMPTY_STRING)) {
		}

		// The handler gets the same token, so incoming messages and lost connections look up this
		// saved connection.
		client.setCallback(new MqttMessageHandler(context, PushConfig.pushToken));
		client.setTraceCallback(new TraceLogger());

		client.setTraceEnabled(true);

		connection.setConnectOptions(options);

		// Saving before connecting lets callbacks and later subscribe or disconnect calls find the
		// connection by token.
		ConnectionManager.getInstance(context).saveConnection(connection);

		try {
			client.connect(options, null, lis);
		} catch (MqttException e) {
			Log.e(context.getClass().getCanonicalName(), "MqttException Occured", e);
		}
	}

}
