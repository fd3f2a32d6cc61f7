/*
 * Starts, stops and restarts the MQTT connection from the client id and topic stored through
 * AppUtils, and supplies the filter for the message-list refresh broadcast. connectIfConfigured
 * connects only when both values are non-empty. restartConnection disconnects, stores one value as
 * both client id and topic, and then reconnects.
 */
package com.sylador.creditcard.mqtt;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import com.sylador.creditcard.system.PushConfig;
import com.sylador.creditcard.util.AppUtils;

/**
 * mqtt连接辅助类
 */
public class MqttConnectionHelper {

	public static String connectionFlag = "0";

	/**
	 * 消息列表刷新广播的 IntentFilter
	 * 
	 * @return IntentFilter
	 */
	public static IntentFilter createIntentFilter() {
		final IntentFilter filter = new IntentFilter();
		filter.addAction(PushConfig.refreshListAction);
		return filter;
	}

	/**
	 * 连接
	 */

	public static void connectIfConfigured(Context context) {
		if (isConfigured(context)) {
			MqttClientManager.connect(context, new ReconnectListener(context));
		}
	}

	/**
	 * 重新连接
	 */
	public static void restartConnection(Context context, String value) {

		// Disconnecting runs first, while the old client id is still stored, so the check in
		// disconnect2 still passes.
		disconnect2(context);
		AppUtils.setMqttClientId(context, value);
		AppUtils.setMqttTopic(context, value);
		connectIfConfigured(context);
	}

	/**
	 * 断开连接
	 */
	public static void disconnect2(Context context) {

		ConnectionManager c_manager = ConnectionManager.getInstance(context);
		MqttConnection connection = c_manager.getConnection(PushConfig.pushToken);

		// Nothing happens when no connection is saved under the current token or no client id is
		// stored.
		if (connection != null && !AppUtils.getMqttClientId(context).equals("")) {
			try {
				connection.getClient().disconnect(null, new ActionListener(context, MqttAction.DISCONNECT, PushConfig.pushToken, null));
				// The status is set once the request is issued; completion is reported to the
				// ActionListener.
				connection.setStatus(ConnectionStatus.DISCONNECTING);
				Log.d("zxc", "断开连接：" + connection.getClient());
			} catch (Exception e) {
				Log.e(context.getClass().getCanonicalName(), "Failed to disconnect the client with the handle " + PushConfig.pushToken, e);
				connection.addHistory("Client failed to disconnect");
			}
		}
	}

	/**
	 * 判断客户端ID和主题是否都已配置
	 * 
	 * @return boolean
	 */
	private static boolean isConfigured(Context context) {
		String cid = AppUtils.getMqttClientId(context);
		String ctopic = AppUtils.getMqttTopic(context);
		if ("".equals(cid) || "".equals(ctopic)) {
			return false;
		}
		return true;
	}

}
