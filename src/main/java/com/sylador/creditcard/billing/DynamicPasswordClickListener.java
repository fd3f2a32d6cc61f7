/*
 * Sends single clicks from DynamicPasswordFragment to the right action: the SMS button asks for a
 * code through requestSmsCode and the modify button logs in through submitLogin. Any other view id
 * is ignored.
 */
package com.sylador.creditcard.billing;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class DynamicPasswordClickListener extends SingleClickListener {
    final DynamicPasswordFragment fragment;

    DynamicPasswordClickListener(DynamicPasswordFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View view) {
        switch(view.getId()) {
            case R.id.sms_button:
                this.fragment.requestSmsCode();
                return;
            case R.id.modify_button:
                this.fragment.submitLogin();
                return;
            default:
                return;
        }
    }
}
