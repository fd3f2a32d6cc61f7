/*
 * Click handler that closes Transaction_card_billActivity's resultDialog, which must be non-null
 * by the time it fires.
 */
package com.sylador.creditcard.activity.transaction;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final Transaction_card_billActivity activity;

    DismissDialogListener(Transaction_card_billActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.resultDialog.dismiss();
    }
}
