package com.sylador.creditcard.activity.mqttmessage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.db.DBManager;
import com.sylador.creditcard.db.MQTTMessageDao;
import com.sylador.creditcard.db.SQLInfo;
import com.sylador.creditcard.mqtt.MqttConnectionHelper;
import com.sylador.creditcard.system.BaseActivity;
import com.sylador.creditcard.util.MainClickDispatch;
import com.sylador.creditcard.util.MessageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Message centre: the pushed messages of the logged-in MQTT client from TB_MQTTMESSAGE, oldest
 * first. Opening the screen marks every message read. A long-press on a message starts edit mode,
 * where checked messages can be deleted. The list reloads when a new message is announced.
 * Started from the side menu (extra comeFrom "sidebar") or from a message notification.
 */
public class MqttMessageActivity extends BaseActivity {

	/** Rows of TB_MQTTMESSAGE as maps keyed by the SQLInfo.MQTTMESSAGE columns. */
	List messages = new ArrayList();
	boolean editMode = false;
	/** Message id to "1" (checked) or "0"; every listed message has an entry. */
	Map<String, String> checkedMap = new HashMap<String, String>();
	/** The edit bar (delete, cancel), shown in edit mode. */
	View emptyLayout;
	/** The hint bar, shown outside edit mode. */
	View listLayout;
	ListView listView;
	MqttMessageAdapter adapter;
	String comeFrom;
	private TextView noMessageText;

	private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			loadMessages();
		}
	};

	private View.OnClickListener editBarClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.mqtt_message_delete_button:
				deleteChecked();
				break;
			case R.id.mqtt_message_cancel_button:
				leaveEditMode();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Reads the messages again and refreshes the list; shown messages are marked read and the
	 * unread count is taken again.
	 */
	final void loadMessages() {
		DBManager dbManager = new DBManager(this);
		List<Map<String, String>> rows = dbManager.queryAllMessage();
		messages.clear();
		if (rows != null) {
			messages.addAll(rows);
		}
		for (Object row : messages) {
			String id = ((Map) row).get(SQLInfo.MQTTMESSAGE.MESSAGEID).toString();
			if (!checkedMap.containsKey(id)) {
				checkedMap.put(id, "0");
			}
		}
		if (!messages.isEmpty()) {
			dbManager.updateNewMessage();
			MqttConnectionHelper.connectionFlag = new DBManager(this).selectedNewMessage();
		}
		noMessageText.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
		adapter.notifyDataSetChanged();
	}

	final void leaveEditMode() {
		editMode = false;
		for (String id : checkedMap.keySet()) {
			checkedMap.put(id, "0");
		}
		emptyLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.VISIBLE);
		adapter.notifyDataSetChanged();
	}

	final void deleteChecked() {
		if (!checkedMap.containsValue("1")) {
			MessageUtil.showToast(this, "请选择要删除的消息");
			return;
		}
		if (new MQTTMessageDao(this).deleteMessage(messages, new HashMap<String, String>(checkedMap))) {
			MessageUtil.showToast(this, "删除成功");
		} else {
			MessageUtil.showToast(this, "删除失败");
		}
		checkedMap.clear();
		leaveEditMode();
		loadMessages();
	}

	/**
	 * Opens a bill from a "B" message: gonebill shows the statement of the card and date,
	 * cardlist opens instalments, as the home screen does for these jump targets.
	 */
	void submitRequest(String key, String cardNum, String billDate) {
		MainClickDispatch dispatch = new MainClickDispatch(this);
		if ("com.sylador.creditcard.AboutCardMsgActivity.gonebill".equals(key)) {
			Bundle data = new Bundle();
			data.putString("cardNum", cardNum);
			data.putString("billDate", billDate);
			dispatch.dispatchAction(key, "Y", data);
		} else if ("com.sylador.creditcard.AboutCardMsgActivity.cardlist".equals(key)) {
			dispatch.dispatchAction("FIN_INSTALMENT", "Y");
		}
	}

	/**
	 * Full-width characters become their half-width forms: the ideographic space (12288) becomes
	 * a space and 65281-65374 move down by 65248, so "１２Ａ" gives "12A".
	 */
	String toHalfWidth(String input) {
		char[] chars = input.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] == 12288) {
				chars[i] = ' ';
			} else if (chars[i] > 65280 && chars[i] < 65375) {
				chars[i] = (char) (chars[i] - 65248);
			}
		}
		return new String(chars);
	}

	@Override
	public void onBackPressed() {
		if (editMode) {
			leaveEditMode();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onLeftIconClick() {
		onBackPressed();
	}

	@Override
	public void onActionClick() {
		Intent intent = new Intent(this, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.activity_mqtt_message);
		showStatusMessage(31, "消息中心");
		showLeftIcon(12);
		showActionButton(21);
		comeFrom = getIntent().getStringExtra("comeFrom");

		listView = (ListView) findViewById(R.id.mqtt_message_list);
		noMessageText = (TextView) findViewById(R.id.mqtt_message_none_text);
		emptyLayout = findViewById(R.id.mqtt_message_edit_layout);
		listLayout = findViewById(R.id.mqtt_message_hint_layout);
		((Button) findViewById(R.id.mqtt_message_delete_button)).setOnClickListener(editBarClickListener);
		((Button) findViewById(R.id.mqtt_message_cancel_button)).setOnClickListener(editBarClickListener);
		adapter = new MqttMessageAdapter(this, this);
		listView.setAdapter(adapter);
		loadMessages();
		registerReceiver(refreshReceiver, MqttConnectionHelper.createIntentFilter());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		comeFrom = intent.getStringExtra("comeFrom");
		loadMessages();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}
}
