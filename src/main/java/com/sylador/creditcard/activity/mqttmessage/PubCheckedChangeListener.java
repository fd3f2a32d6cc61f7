/*
 * Mirrors a "pub" row's checkbox into checkedMap as "1" or "0" under that row's message id. A new
 * instance replaces the old one each time the row is bound, so recycled views track their current
 * message.
 */
package com.sylador.creditcard.activity.mqttmessage;

import android.widget.CompoundButton;

import com.sylador.creditcard.db.SQLInfo;

import java.util.Map;

class PubCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final Map message;

    final MqttMessageAdapter adapter;

    PubCheckedChangeListener(MqttMessageAdapter adapter, Map message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean check) {
        if (check){
            adapter.activity.checkedMap.put(message.get(SQLInfo.MQTTMESSAGE.MESSAGEID).toString(), "1");
        }else{
            adapter.activity.checkedMap.put(message.get(SQLInfo.MQTTMESSAGE.MESSAGEID).toString(), "0");
        }
    }
}
