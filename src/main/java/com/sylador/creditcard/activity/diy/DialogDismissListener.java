/*
 * Closes the first customer page's result dialog when the bound view is clicked.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final NewCustomer1Activity activity;

    DialogDismissListener(NewCustomer1Activity newCustomer1Activity) {
        this.activity = newCustomer1Activity;
    }

    public void onClick(View v) {
        this.activity.resultDialog.dismiss();
    }
}
