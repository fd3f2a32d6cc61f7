/*
 * Closes CardBillInfoFragment's current result dialog. resultDialog is assigned in
 * showResultDialog before this button can be pressed.
 */
package com.sylador.creditcard.billing;

import android.view.View;

class CardBillInfoDismissListener implements View.OnClickListener {
    final CardBillInfoFragment fragment;

    CardBillInfoDismissListener(CardBillInfoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.resultDialog.dismiss();
    }
}
