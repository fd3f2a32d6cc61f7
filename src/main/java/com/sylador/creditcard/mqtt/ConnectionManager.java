package com.sylador.creditcard.mqtt;

import android.content.Context;

import java.util.HashMap;

import org.eclipse.paho.android.service.MqttAndroidClient;

public class ConnectionManager {

	// Singleton instance managing the list of current connections
	private static ConnectionManager instance = null;
	// List containing current connections
	private HashMap<String, MqttConnection> connections = null;
	// MqttConnectionStore loads and saves connections
	private MqttConnectionStore store = null;

	/**
	 * A load failure is only logged; connections read before it stay in the map.
	 */
	private ConnectionManager(Context context) {
		connections = new HashMap<String, MqttConnection>();

		store = new MqttConnectionStore(context);
		try {
			for (MqttConnection connection : store.load(context)) {
				connections.put(connection.getKey(), connection);
			}
		} catch (ConnectionException ce) {
			ce.printStackTrace();
		}
	}

	/**
	 * Locates and returns the current ConnectionManager instance
	 * 
	 * @return
	 */
	public synchronized static ConnectionManager getInstance(Context context) {
		// Built once, so only the first context passed is kept.
		if (instance == null)
			instance = new ConnectionManager(context);
		return instance;
	}

	/**
	 * Returns a named connection
	 * 
	 * @param handle
	 * @return
	 */
	public MqttConnection getConnection(String handle) {
		// Returns null for an unknown handle.
		return connections.get(handle);
	}

	public MqttAndroidClient createClient(Context context, String serverURI,
			String clientId) {
		// The client is not registered in connections.
		return new MqttAndroidClient(context, serverURI, clientId);
	}

	public void saveConnection(MqttConnection connection) {
		// The map is updated before saving, so a save failure still leaves the connection in
		// memory; an equal key replaces the old entry.
		connections.put(connection.getKey(), connection);
		try {
			store.save(connection);
		} catch (ConnectionException e) {
			e.printStackTrace();
		}
	}
}
