/*
 * Handles message 0 by telling the home list adapter its data changed, so the expandable list
 * redraws; other message codes are ignored.
 */
package com.sylador.creditcard.billing;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final HomeListFragment fragment;

    RefreshHandler(HomeListFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
