/*
 * Loads from the database whether a new message exists into the shared connection flag, then sends
 * message 0 so RefreshHandler redraws the home list.
 */
package com.sylador.creditcard.billing;

import com.sylador.creditcard.db.DBManager;
import com.sylador.creditcard.mqtt.MqttConnectionHelper;

class MessageLoadTask implements Runnable {
    final MessageReceiver receiver;

    MessageLoadTask(MessageReceiver receiver) {
        this.receiver = receiver;
    }

    public void run() {
        MqttConnectionHelper.connectionFlag = new DBManager(this.receiver.fragment.getActivity()).selectedNewMessage();
        this.receiver.fragment.handler.sendEmptyMessage(0);
    }
}
