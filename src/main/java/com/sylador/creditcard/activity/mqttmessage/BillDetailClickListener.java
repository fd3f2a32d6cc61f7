/*
 * Opens the bill detail target for a "B" message when its text is tapped, and passes along the
 * card number and bill date. How the target is reached depends on where the activity was opened
 * from. From the sidebar it goes through MainClickDispatch. Otherwise, debug builds submit the
 * request directly, and other builds log out and restart with the target in a Bundle.
 */
package com.sylador.creditcard.activity.mqttmessage;

import android.os.Bundle;
import android.view.View;

import com.sylador.creditcard.system.DebugFlags;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.MainClickDispatch;

class BillDetailClickListener implements View.OnClickListener{
    private final String cardNum;
    private final String billDate;
    private final String messageType;

    final MqttMessageAdapter adapter;

    BillDetailClickListener(MqttMessageAdapter adapter, String messageType, String cardNum, String billDate) {
        this.adapter = adapter;
        this.messageType = messageType;
        this.cardNum = cardNum;
        this.billDate = billDate;
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing in edit mode or for other types. The adapter attaches this listener to
        // every bill row, so the type check is what limits it to "B".
        if (!adapter.activity.editMode && messageType.equals("B")){
            if (!"sidebar".equals(adapter.activity.comeFrom)) {
                if (DebugFlags.enabled) {
                    adapter.activity.submitRequest("com.sylador.creditcard.AboutCardMsgActivity.gonebill", cardNum, billDate);
                } else {
                    Bundle data = new Bundle();
                    data.putString("jumpTarget", "com.sylador.creditcard.AboutCardMsgActivity.gonebill");
                    data.putString("cardNum",cardNum);
                    data.putString("billDate",billDate);
                    AppUtils.logoutAndRestart(adapter.context, data);
                }
            } else {
                Bundle data = new Bundle();
                data.putString("cardNum",cardNum);
                data.putString("billDate",billDate);
                MainClickDispatch dispatch = new MainClickDispatch(adapter.context);
                dispatch.dispatchAction("com.sylador.creditcard.AboutCardMsgActivity.gonebill", "Y", data);
            }
        }
    }
}
