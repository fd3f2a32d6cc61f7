/*
 * Receives property change events from the MqttConnection objects it is added to, and only
 * compares the property name.
 */
package com.sylador.creditcard.mqtt;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class StatusChangeListener implements PropertyChangeListener {
	@Override
	public void propertyChange(PropertyChangeEvent evt) {

		if (!evt.getPropertyName().equals("connectionStatus")) {
		}
	}

}
