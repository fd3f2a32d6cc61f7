/*
 * Fills the account field from the tapped row: its AcctNo, cast to String, is stored in
 * activity.code and copied into input, where the next button reads it.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;
import android.widget.AdapterView;

class RepaymentCardNumItemClickListener implements AdapterView.OnItemClickListener {
    final RepaymentCardNumActivity activity;

    RepaymentCardNumItemClickListener(RepaymentCardNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.code = (String) activity.bankList.get(position).get("AcctNo");
        activity.input.setText(activity.code);
    }
}
