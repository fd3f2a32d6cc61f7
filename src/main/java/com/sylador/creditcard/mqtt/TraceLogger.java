/*
 * Forwards each trace call to android.util.Log under the caller's tag: debug traces at debug
 * level, and errors and exceptions at error level, the exception with its stack trace.
 */
package com.sylador.creditcard.mqtt;

import android.util.Log;

import org.eclipse.paho.android.service.MqttTraceHandler;

/**
 * Writes the MQTT client's trace to the log.
 */
class TraceLogger implements MqttTraceHandler {

	@Override
	public void traceDebug(String tag, String message) {
		Log.d(tag, message);
	}

	@Override
	public void traceError(String tag, String message) {
		Log.e(tag, message);
	}

	@Override
	public void traceException(String tag, String message, Exception e) {
		Log.e(tag, message, e);
	}
}
