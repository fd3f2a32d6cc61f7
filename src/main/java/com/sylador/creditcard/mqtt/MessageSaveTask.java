/*
 * Carries the eight values of one received push message into a thread object, so that saving them
 * through the handler's saveMessage happens apart from the thread that builds and starts the task.
 * All fields are final and set once in the constructor.
 */
package com.sylador.creditcard.mqtt;

/**
 * Saves one arrived push message off the MQTT callback thread, through
 * {@link MqttMessageHandler#saveMessage}.
 */
class MessageSaveTask extends Thread {
	private final MqttMessageHandler handler;
	private final String messageId;
	private final String clientId;
	private final String messageContent;
	private final String receiveTime;
	private final String messageType;
	private final String messageParas;
	private final String billDate;

	MessageSaveTask(MqttMessageHandler handler, String messageId, String clientId, String messageContent,
			String receiveTime, String messageType, String messageParas, String billDate) {
		this.handler = handler;
		this.messageId = messageId;
		this.clientId = clientId;
		this.messageContent = messageContent;
		this.receiveTime = receiveTime;
		this.messageType = messageType;
		this.messageParas = messageParas;
		this.billDate = billDate;
	}

	@Override
	public void run() {
		// Only start() runs this on a new thread; a direct run() call saves on the caller's thread
		// instead.
		handler.saveMessage(messageId, clientId, messageContent, receiveTime, messageType, messageParas, billDate);
	}
}
