/*
 * Long-click listener that keeps the message activity and consumes every long press by returning
 * true. It does nothing else.
 */
package com.sylador.creditcard.activity.mqttmessage;

import android.view.View;

class BaseLongClickListener implements View.OnLongClickListener {
    final MqttMessageActivity activity;

    BaseLongClickListener(MqttMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View arg0) {
        return true;
    }
}
