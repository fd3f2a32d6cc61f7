/*
 * Click listener that closes the message dialog of the given UpdateUtil, reading that field at
 * click time.
 */
package com.sylador.creditcard.util;

import android.view.View;

/**
 * Dismisses the message dialog.
 */
class DismissClickListener implements android.view.View.OnClickListener {
    final UpdateUtil updateUtil;

    DismissClickListener(UpdateUtil util) {
        this.updateUtil = util;
    }

    @Override
    public void onClick(View v) {
        updateUtil.messageDialog.dismiss();
    }
}
