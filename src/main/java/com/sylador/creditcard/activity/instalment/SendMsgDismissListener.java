/*
 * Closes SendMsgForMDActivity's result dialog when the view it is attached to is clicked, using
 * the activity's package-visible field.
 */
package com.sylador.creditcard.activity.instalment;

import android.view.View;

class SendMsgDismissListener implements View.OnClickListener {
    final SendMsgForMDActivity activity;

    SendMsgDismissListener(SendMsgForMDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultDialog.dismiss();
    }
}
