/*
 * Lifecycle states of an MQTT connection; NONE is the status a new MqttConnection starts with.
 */
package com.sylador.creditcard.mqtt;

public enum ConnectionStatus {
    CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED, ERROR, NONE
}
