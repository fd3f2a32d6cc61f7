/*
 * Closes the second customer page's result dialog when the bound view is clicked.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

class Customer2DialogDismissListener implements View.OnClickListener {
    final NewCustomer2Activity activity;

    Customer2DialogDismissListener(NewCustomer2Activity newCustomer2Activity) {
        this.activity = newCustomer2Activity;
    }

    public void onClick(View v) {
        this.activity.resultDialog.dismiss();
    }
}
