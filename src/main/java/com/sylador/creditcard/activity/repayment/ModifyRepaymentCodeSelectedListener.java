/*
 * Stores the Code value of the selected activity.bankList row into activity.sessionKey and logs it
 * under the ff tag; the spinner position indexes bankList directly, so the adapter must be built
 * from that list in the same order.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;
import android.widget.AdapterView;

import com.sylador.creditcard.util.MessageUtil;

import java.util.Map;

class ModifyRepaymentCodeSelectedListener implements AdapterView.OnItemSelectedListener {
    final ModifyRepaymentSetActivity activity;

    ModifyRepaymentCodeSelectedListener(ModifyRepaymentSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        Map temp = activity.bankList.get(arg2);
        activity.sessionKey = temp.get("Code").toString();
        MessageUtil.logTagged("ff", activity.sessionKey);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
