/*
 * Calls the activity's showPopup on every click of the bound view.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

class Customer3ClickListener implements View.OnClickListener {
    final NewCustomer3Activity activity;

    Customer3ClickListener(NewCustomer3Activity newCustomer3Activity) {
        this.activity = newCustomer3Activity;
    }

    public void onClick(View v) {
        this.activity.showPopup();
    }
}
