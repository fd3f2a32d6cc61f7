/*
 * Click router for the first customer page: a click on the activity_submit_button id calls
 * validateAndSubmit, and any other id does nothing.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class Customer1ClickHandler extends SingleClickListener {
    final NewCustomer1Activity activity;

    Customer1ClickHandler(NewCustomer1Activity newCustomer1Activity) {
        this.activity = newCustomer1Activity;
    }

    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.activity_submit_button:
                this.activity.validateAndSubmit();
            default:
        }
    }
}
