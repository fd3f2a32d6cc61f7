/*
 * Stores the Code value of the selected activity.typeList row into activity.token and logs it
 * under the ff tag; the position indexes typeList, so the spinner's adapter must follow that
 * list's order.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;
import android.widget.AdapterView;

import com.sylador.creditcard.util.MessageUtil;

import java.util.Map;

class ModifyRepaymentNumSelectedListener implements AdapterView.OnItemSelectedListener {
    final ModifyRepaymentSetActivity activity;

    ModifyRepaymentNumSelectedListener(ModifyRepaymentSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        Map temp = activity.typeList.get(arg2);
        activity.token = activity.typeList.get(arg2).get("Code").toString();
        MessageUtil.logTagged("ff", activity.token);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
