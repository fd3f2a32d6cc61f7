/*
 * Listens for broadcasts matching the filter from MqttConnectionHelper and reacts only to the
 * refresh-list action, by posting a MessageLoadTask to the fragment's handler, which reloads the
 * flag and then refreshes the list.
 */
package com.sylador.creditcard.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylador.creditcard.system.PushConfig;

class MessageReceiver extends BroadcastReceiver {
    final HomeListFragment fragment;

    MessageReceiver(HomeListFragment fragment) {
        this.fragment = fragment;
    }

    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(PushConfig.refreshListAction)) {
            this.fragment.handler.post(new MessageLoadTask(this));
        }
    }
}
