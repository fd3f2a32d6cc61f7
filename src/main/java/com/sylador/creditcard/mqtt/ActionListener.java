/*
 * Passes Paho's asynchronous action results to the app's connection records. Each instance serves
 * one action and one client handle. When the library reports a result, it looks the connection up
 * again through ConnectionManager, so a handle removed in the meantime is ignored.
 */
package com.sylador.creditcard.mqtt;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

/**
 * Records the outcome of one MQTT action (connect, disconnect, subscribe, publish) in the status
 * and history of the connection named by clientHandle. args[0] is the client id for CONNECT and
 * the topic for SUBSCRIBE.
 */
class ActionListener implements IMqttActionListener {
	private final Context context;
	private final MqttAction action;
	private final String clientHandle;
	private final String[] additionalArgs;

	ActionListener(Context context, MqttAction action, String clientHandle, String[] additionalArgs) {
		this.context = context;
		this.action = action;
		this.clientHandle = clientHandle;
		this.additionalArgs = additionalArgs;
	}

	@Override
	public void onSuccess(IMqttToken asyncActionToken) {
		MqttConnection connection = ConnectionManager.getInstance(context).getConnection(clientHandle);
		// The connection may have been removed before the callback fired; in that case nothing is
		// recorded.
		if (connection == null) {
			return;
		}
		// With no default branch, an action outside these four changes nothing except the activity
		// time.
		switch (action) {
		case CONNECT:
			connection.setStatus(ConnectionStatus.CONNECTED);
			connection.addHistory("Client connected");
			break;
		case DISCONNECT:
			connection.setStatus(ConnectionStatus.DISCONNECTED);
			connection.addHistory("Client disconnected");
			break;
		case SUBSCRIBE:
			connection.addHistory("Subscribed to " + argument());
			break;
		case PUBLISH:
			connection.addHistory("Published to " + argument());
			break;
		}
		// Only successes update the last activity time; failures leave it as it was.
		connection.setLastActivityTime(System.currentTimeMillis());
	}

	@Override
	public void onFailure(IMqttToken token, Throwable exception) {
		MqttConnection connection = ConnectionManager.getInstance(context).getConnection(clientHandle);
		if (connection == null) {
			return;
		}
		switch (action) {
		case CONNECT:
			connection.setStatus(ConnectionStatus.ERROR);
			connection.addHistory("Client failed to connect");
			break;
		case DISCONNECT:
			// A failed disconnect still marks the connection DISCONNECTED.
			connection.setStatus(ConnectionStatus.DISCONNECTED);
			connection.addHistory("Client failed to disconnect");
			break;
		case SUBSCRIBE:
			connection.addHistory("Failed to subscribe to " + argument());
			break;
		case PUBLISH:
			connection.addHistory("Failed to publish to " + argument());
			break;
		}
	}

	private String argument() {
		// Falls back to an empty string when no arguments were given, so the history then reads
		// "Subscribed to " with nothing after it.
		return (additionalArgs != null && additionalArgs.length > 0) ? additionalArgs[0] : "";
	}
}
