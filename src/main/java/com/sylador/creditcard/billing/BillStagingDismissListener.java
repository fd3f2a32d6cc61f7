/*
 * Closes BillStagingOrderFragment's result dialog when its button is pressed. The dialog must
 * already have been created by showResultDialog.
 */
package com.sylador.creditcard.billing;

import android.view.View;

class BillStagingDismissListener implements View.OnClickListener {
    final BillStagingOrderFragment fragment;

    BillStagingDismissListener(BillStagingOrderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.resultDialog.dismiss();
    }
}
