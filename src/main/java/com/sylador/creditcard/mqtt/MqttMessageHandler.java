/*
 * Receives MQTT client events for one connection handle. messageArrived decodes each payload as
 * GB2312 and parses a fixed-position header. It then passes the fields and this handler to
 * MessageSaveTask, raises a notification that opens the message activity, and broadcasts the new
 * message id so that lists using MqttConnectionHelper's filter can refresh. connectionLost marks
 * the saved connection as disconnected.
 */
package com.sylador.creditcard.mqtt;

import android.content.Context;
import android.content.Intent;

import com.sylador.creditcard.R;
import com.sylador.creditcard.db.MQTTMessageDao;
import com.sylador.creditcard.db.SQLInfo;
import com.sylador.creditcard.model.MessageRecord;
import com.sylador.creditcard.system.PushConfig;
import com.sylador.creditcard.util.AppUtils;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttMessageHandler implements MqttCallback {
	private Context context;
	private String clientHandle;
	private MQTTMessageDao messageDao;

	
	public MqttMessageHandler(Context context, String clientHandle) {

		this.context = context;
		this.clientHandle = clientHandle;
		messageDao = new MQTTMessageDao(context);
	}
	
	
	private String formatDate(String time){
		// Inserts a slash after each group of an 8-digit run, e.g. "12345678" becomes
		// "1234/56/78/" with a trailing slash; other text is left unchanged.
		time = time.replaceAll("(\\d{4})(\\d{2})(\\d{2})", "$1/$2/$3/");
		return time;
	}
	
		
	/**
	 * 保存收到的消息到数据库
	 */
	public boolean saveMessage(String messageId, String clientId, String messageContent, String receiveTime,
			String flag, String expireTime, String period) {
		MessageRecord mR;
		// Returns false when building or inserting the record throws; the exception is only
		// printed.
		boolean success = true;
		try {
			
			mR = new MessageRecord(messageId, clientId, messageContent, receiveTime, flag, expireTime, period);
			messageDao.insertMessage(mR);
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	@Override
	public void connectionLost(Throwable cause) {

		// Only a non-null cause updates the connection, which must already be saved under
		// clientHandle.
		if (cause != null) {
			ConnectionManager c_manager = ConnectionManager.getInstance(context);
			MqttConnection connection = c_manager.getConnection(clientHandle);
			connection.addHistory("Connection Lost");
			connection.setStatus(ConnectionStatus.DISCONNECTED);
			Object[] args = new Object[2];
			args[0] = connection.getClientId();
			args[1] = connection.getHost();
			
			String message = context.getString(R.string.connection_lost, args);
		
			Intent intent = new Intent();
			intent.setClassName(context, "org.eclipse.paho.android.service.sample.ConnectionDetails");
			intent.putExtra("handle", clientHandle);

		}
	}
	
    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {}

	/**
	 * 报文格式：首位为消息类型(A/B)，随后14位为时间 yyyyMMddHHmmss；
	 * B类消息接着为16位标识和8位日期，其余为消息内容
	 */
	@Override
	public void messageArrived(String topic, MqttMessage message) {
		String messageContent;
		String sourceIdAndMessageClass;
		String messageExpire;
		String messageType;
		String receiveTime;
		String messageId;
		String clientId;
		
		try {
			ConnectionManager.getInstance(context).getConnection(clientHandle);
			String strMsg = new String(message.getPayload(), "GB2312");
			// Payloads shorter than 15 characters (the type plus a 14-digit timestamp) are
			// ignored.
			if (strMsg.length() >= 15) {
				String year = strMsg.substring(1, 5);
				String month = strMsg.substring(5, 7);
				String day = strMsg.substring(7, 9);
				String hour = strMsg.substring(9, 11);
				String minute = strMsg.substring(11, 13);
				String second = strMsg.substring(13, 15);
				// For example, "A12345678901234xyz" gives the time "1234-56-78 90:12:34" and the
				// content "xyz".
				String time = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
				receiveTime = time;
				clientId = AppUtils.getMqttClientId(context);
				messageType = strMsg.substring(0,1);
				// The id is the 14 timestamp characters plus a random number from 0 to 999, so two
				// messages in the same second usually, but not always, get different ids.
				messageId = strMsg.substring(1, 15) + ((int)(Math.random()*1000));
				if ("A".equals(messageType)) {
					sourceIdAndMessageClass = "";
					messageExpire = "";
					messageContent = strMsg.substring(15, strMsg.length());
				} else if("B".equals(messageType)){
					// A B message shorter than 39 characters throws here and is dropped by the
					// catch below.
					sourceIdAndMessageClass = strMsg.substring(15, 31);
					messageExpire = strMsg.substring(31, 39);
					messageExpire = formatDate(messageExpire);
					messageContent = strMsg.substring(39, strMsg.length());
				} else {
					// Any type other than A or B is discarded without saving or notifying.
					return;
				}

					
				// Empty content skips saving, the notification and the broadcast.
				if (messageContent != null && messageContent.length() != 0) {
					Intent intent = new Intent();
					
					intent.setClassName(context, "com.sylador.creditcard.activity.mqttmessage.MqttMessageActivity");
					intent.putExtra("handle", clientHandle);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					MessageSaveTask mST = new MessageSaveTask(this, messageId, clientId, messageContent, receiveTime,
							messageType, sourceIdAndMessageClass, messageExpire);
					mST.start();
					NotificationHelper.showNotification(context, messageContent, intent,
							R.string.notificationTitle);
					if (context != null) {
						// The action matches MqttConnectionHelper.createIntentFilter, and
						// receivers get the new message id.
						Intent refreshListIntent = new Intent(PushConfig.refreshListAction);
						refreshListIntent.putExtra(SQLInfo.MQTTMESSAGE.MESSAGEID, messageId);
						context.sendBroadcast(refreshListIntent);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
