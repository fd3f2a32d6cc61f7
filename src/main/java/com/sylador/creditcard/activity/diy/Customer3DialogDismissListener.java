/*
 * Closes the third customer page's result dialog when the bound view is clicked.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

class Customer3DialogDismissListener implements View.OnClickListener {
    final NewCustomer3Activity activity;

    Customer3DialogDismissListener(NewCustomer3Activity newCustomer3Activity) {
        this.activity = newCustomer3Activity;
    }

    public void onClick(View v) {
        this.activity.resultDialog.dismiss();
    }
}
