package com.sylador.creditcard.mqtt;

import android.content.Context;

import com.sylador.creditcard.R;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

/**
 * One MQTT client, its options, status, history and listeners, identified by key.
 */
public class MqttConnection {

	// Unique reference for each connection, comprises of server URI +
	// clientId
	private String key = null;
	// MQTT members
	private String clientId = null;
	private String host = null;
	private int port = 0;

	// Current connection status
	private ConnectionStatus status = ConnectionStatus.NONE;

	// List to hold trace/log information
	private ArrayList<String> history = null;

	// Reference to the MqttAndroidClient for this connection
	private MqttAndroidClient client = null;

	// Connect options for this client
	private MqttConnectOptions connectOptions;

	// PropertyChangeListener list.
	private ArrayList<PropertyChangeListener> listeners = new ArrayList<PropertyChangeListener>();

	// Parent context
	private Context context = null;

	// SSL support
	private boolean ssl = false;

	// Time of the last activity
	private long lastActivityTime = -1;

	/**
	 * Constructor - create an MqttAndroidClient connection object
	 * 
	 * @param key
	 * @param clientId
	 * @param host
	 * @param port
	 * @param context
	 * @param client
	 * @param ssl
	 */
	public MqttConnection(String key, String clientId, String host, int port,
			Context context, MqttAndroidClient client, boolean ssl) {
		this.key = key;
		this.clientId = clientId;
		this.host = host;
		this.port = port;
		this.context = context;
		this.client = client;
		this.ssl = ssl;

		// history must exist before addHistory runs, and addHistory needs a non-null context.
		this.history = new ArrayList<String>();

		addHistory("Client: " + clientId + " created");
	}

	/**
	 * Create MqttConnection object
	 * 
	 * @param clientId
	 * @param host
	 * @param port
	 * @param context
	 *            - Parent Context
	 * @param ssl
	 */
	public static MqttConnection create(String clientId, String host, int port,
			Context context, boolean ssl) {
		String uri = null;
		String key = null;
		if (ssl) {
			uri = "ssl://" + host + ":" + port;
			key = uri + clientId;
		} else {
			uri = "tcp://" + host + ":" + port;
			key = uri + clientId;
		}
		MqttAndroidClient client = new MqttAndroidClient(context, uri, clientId);
		return new MqttConnection(key, clientId, host, port, context, client,
				ssl);
	}

	/**
	 * Propagate PropertyChangeEvent events to any class listeners.
	 * 
	 */
	private void notifyListeners(PropertyChangeEvent event) {
		// Listeners run on the caller's thread in the order they were added.
		for (PropertyChangeListener listener : listeners) {
			listener.propertyChange(event);
		}
	}

	/**
	 * Unique reference for each connection, comprises of server URI +
	 * clientId
	 * 
	 * @return
	 */
	public String getKey() {
		return this.key;
	}

	/**
	 * Update the lastActivityTime timestamp.
	 * 
	 * @param organisationTime
	 *            time (ms)
	 */
	public void setLastActivityTime(long organisationTime) {
		this.lastActivityTime = organisationTime;
	}

	/**
	 * Set the status of the client connection
	 * 
	 * @param status
	 */
	public void setStatus(ConnectionStatus status) {
		this.status = status;
		// The event carries null old and new values, so listeners must read status back from this
		// object.
		notifyListeners(new PropertyChangeEvent(this, "connectionStatus", null,
				null));
	}

	/**
	 * Add a class PropertyChangeListener to listen for events from instances of
	 * this class.
	 * 
	 * @param listener
	 */
	public void addListener(PropertyChangeListener listener) {
		this.listeners.add(listener);
	}

	/**
	 * Add a historical trace of the connection status and events
	 * 
	 * @param details
	 */
	public void addHistory(String details) {
		Object[] args = new Object[1];
		// DATE_FORMAT and the timestamp template come from string resources, so the format follows
		// the app's resources.
		SimpleDateFormat sdfDate = new SimpleDateFormat(
				context.getString(R.string.DATE_FORMAT));
		Date now = new Date();
		args[0] = sdfDate.format(now);
		String timestamp = context.getString(R.string.timestamp, args);

		// The timestamp goes after the details, and history is never trimmed.
		this.history.add(details + timestamp);

		notifyListeners(new PropertyChangeEvent(this, "history", null, null));
	}

	/**
	 * Set connection options at point of connection.
	 * 
	 * @param connectOptions
	 */
	public void setConnectOptions(MqttConnectOptions connectOptions) {
		this.connectOptions = connectOptions;
	}

	public String getClientId() {
		return clientId;
	}

	public String getHost() {
		return host;
	}

	/**
	 * Return the current MqttAndroidClient connection object
	 * 
	 * @return
	 */
	public MqttAndroidClient getClient() {
		return client;
	}

	public MqttConnectOptions getConnectOptions() {
		return connectOptions;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof MqttConnection)) {
			return false;
		}
		MqttConnection other = (MqttConnection) o;
		// Two Connections are the same if their unique keys match
		return key.equals(other.key);
	}

	public int getPort() {
		return port;
	}

	/**
	 * Returns 1 for SSL and 0 for TCP.
	 */
	public int getSslFlag() {
		if (ssl)
			return 1;
		else
			return 0;
	}

	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append(clientId);
		buff.append("\n ");

		// The status label is taken from resources; NONE is the last case, so it needs no break.
		switch (status) {
		case CONNECTING:
			buff.append(context.getString(R.string.connecting));
			break;
		case CONNECTED:
			buff.append(context.getString(R.string.connected));
			break;
		case DISCONNECTING:
			buff.append(context.getString(R.string.disconnecting));
			break;
		case DISCONNECTED:
			buff.append(context.getString(R.string.disconnected));
			break;
		case ERROR:
			buff.append(context.getString(R.string.connectionError));
			break;
		case NONE:
			buff.append(context.getString(R.string.none));
		}

		buff.append(" ");
		buff.append(host);

		return buff.toString();
	}
}
