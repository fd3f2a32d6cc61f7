/*
 * Click handler that closes Transaction_card_listActivity's resultDialog, which must already exist
 * when the click arrives.
 */
package com.sylador.creditcard.activity.transaction;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final Transaction_card_listActivity activity;

    DismissClickListener(Transaction_card_listActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.resultDialog.dismiss();
    }
}
