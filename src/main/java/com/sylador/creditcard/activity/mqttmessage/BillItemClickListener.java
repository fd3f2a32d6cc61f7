package com.sylador.creditcard.activity.mqttmessage;

import android.os.Bundle;
import android.view.View;

import com.sylador.creditcard.system.DebugFlags;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.MainClickDispatch;

/**
 * Handles a click on the bill tag. It is ignored in edit mode and for types other than "B".
 * Outside the sidebar, debug builds request the card list directly, and other builds log out and
 * restart with the jump target, card number and bill date.
 */
class BillItemClickListener implements View.OnClickListener{
    private final String cardNum;
    private final String billDate;
    private final String messageType;

    final MqttMessageAdapter adapter;

    BillItemClickListener(MqttMessageAdapter adapter, String messageType, String cardNum, String billDate) {
        this.adapter = adapter;
        this.messageType = messageType;
        this.cardNum = cardNum;
        this.billDate = billDate;
    }

    @Override
    public void onClick(View v) {
        if (!adapter.activity.editMode && messageType.equals("B")){
            if (!"sidebar".equals(adapter.activity.comeFrom)) {
                if (DebugFlags.enabled) {
                    adapter.activity.submitRequest("com.sylador.creditcard.AboutCardMsgActivity.cardlist", "", "");
                } else {
                    Bundle data = new Bundle();
                    data.putString("jumpTarget", "com.sylador.creditcard.AboutCardMsgActivity.cardlist");
                    data.putString("cardNum",cardNum);
                    data.putString("billDate",billDate);
                    AppUtils.logoutAndRestart(adapter.context, data);
                }
            } else {
                Bundle data = new Bundle();
                data.putString("cardNum",cardNum);
                data.putString("billDate",billDate);
                MainClickDispatch dispatch = new MainClickDispatch(adapter.context);
                dispatch.dispatchAction("FIN_INSTALMENT", "Y");
            }
        }
    }
}
