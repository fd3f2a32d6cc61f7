/*
 * Checked exception that carries only a message string.
 */
package com.sylador.creditcard.mqtt;

public class ConnectionException extends Exception {
	public ConnectionException(String message) {
		super(message);
	}
}
