/*
 * Kinds of MQTT operation: connect, disconnect, subscribe and publish.
 */
package com.sylador.creditcard.mqtt;

public enum MqttAction {
    CONNECT, DISCONNECT, SUBSCRIBE, PUBLISH
}
