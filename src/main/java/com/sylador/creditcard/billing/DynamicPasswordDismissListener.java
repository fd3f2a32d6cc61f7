/*
 * Closes DynamicPasswordFragment's result dialog. resultDialog is set by showResultDialog, the
 * only place that attaches this listener.
 */
package com.sylador.creditcard.billing;

import android.view.View;

class DynamicPasswordDismissListener implements View.OnClickListener {
    final DynamicPasswordFragment fragment;

    DynamicPasswordDismissListener(DynamicPasswordFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.resultDialog.dismiss();
    }
}
