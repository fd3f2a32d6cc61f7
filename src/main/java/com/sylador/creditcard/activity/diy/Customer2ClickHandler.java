/*
 * Click router for the second customer page: a click on the btn_submit id calls submitApplication,
 * and any other id is ignored.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class Customer2ClickHandler extends SingleClickListener {
    final NewCustomer2Activity activity;

    Customer2ClickHandler(NewCustomer2Activity newCustomer2Activity) {
        this.activity = newCustomer2Activity;
    }

    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                this.activity.submitApplication();
            default:
        }
    }
}
