/*
 * Value holder for one stored push message: the constructor takes all seven column values, and
 * each getter returns one unchanged. There are no setters, so a record only changes by building a
 * new one.
 */
package com.sylador.creditcard.model;

/**
 * One received push message, as stored in TB_MQTTMESSAGE.
 */
public class MessageRecord {
	private String messageId;
	private String contentTitle;
	private String messageString;
	private String reTime;
	private String messageType;
	private String messageParas;
	private String billDate;

	/**
	 * Takes seven String parameters in field order; swapping two arguments still compiles, so keep
	 * callers in this order.
	 */
	public MessageRecord(String messageId, String contentTitle, String messageString, String reTime,
			String messageType, String messageParas, String billDate) {
		this.messageId = messageId;
		this.contentTitle = contentTitle;
		this.messageString = messageString;
		this.reTime = reTime;
		this.messageType = messageType;
		this.messageParas = messageParas;
		this.billDate = billDate;
	}

	public String getMessageId() {
		return messageId;
	}

	public String getContentTitle() {
		return contentTitle;
	}

	public String getMessageString() {
		return messageString;
	}

	public String getReTime() {
		return reTime;
	}

	public String getMessageType() {
		return messageType;
	}

	public String getMessageParas() {
		return messageParas;
	}

	public String getBillDate() {
		return billDate;
	}
}
