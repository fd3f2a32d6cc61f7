/*
 * Click router for the third customer page: the btn_diy_commit2 id calls validateAndSubmit, and
 * every other id falls to an empty default.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class Customer3ClickHandler extends SingleClickListener {
    final NewCustomer3Activity activity;

    Customer3ClickHandler(NewCustomer3Activity newCustomer3Activity) {
        this.activity = newCustomer3Activity;
    }

    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_diy_commit2:
                this.activity.validateAndSubmit();
            default:
        }
    }
}
