package com.sylador.creditcard.mqtt;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttConstants {

	/** Empty MQTT message */
	final static MqttMessage EMPTY_MESSAGE = null;
	/** Empty payload string */
	public static final String EMPTY_STRING = new String();

}
