package com.sylador.creditcard.mqtt;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the saved MQTT connections in the preferences file "mqttConnections", one entry per
 * connection key holding clientId, host, port and the SSL flag on separate lines. load rebuilds a
 * connection (with a new, unconnected client) from each entry.
 */
public class MqttConnectionStore {
	private final SharedPreferences preferences;

	public MqttConnectionStore(Context context) {
		this.preferences = context.getSharedPreferences("mqttConnections", Context.MODE_PRIVATE);
	}

	public List<MqttConnection> load(Context context) throws ConnectionException {
		List<MqttConnection> connections = new ArrayList<MqttConnection>();
		for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
			String[] fields = String.valueOf(entry.getValue()).split("\n", -1);
			if (fields.length != 4) {
				throw new ConnectionException("Could not restore the connection " + entry.getKey());
			}
			try {
				connections.add(MqttConnection.create(fields[0], fields[1], Integer.parseInt(fields[2]), context,
						"1".equals(fields[3])));
			} catch (NumberFormatException e) {
				throw new ConnectionException("Could not restore the connection " + entry.getKey());
			}
		}
		return connections;
	}

	public void save(MqttConnection connection) throws ConnectionException {
		String value = connection.getClientId() + "\n" + connection.getHost() + "\n" + connection.getPort() + "\n"
				+ connection.getSslFlag();
		if (!preferences.edit().putString(connection.getKey(), value).commit()) {
			throw new ConnectionException("Could not save the connection " + connection.getKey());
		}
	}
}
