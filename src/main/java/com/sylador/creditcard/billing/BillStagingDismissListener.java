package com.sylador.creditcard.billing;

import android.view.View;

class BillStagingDismissListener implements View.OnClickListener {
    final BillStagingFragment2 fragment;

    BillStagingDismissListener(BillStagingFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Closes the result dialog opened by showResultDialog.
        this.fragment.resultDialog.dismiss();
    }
}
