/*
 * Routes taps on the login screen's three buttons. Register and forgot-password both run the
 * account check, each with its own event name that RegisterStartCallback forwards to the register
 * screen. The login button starts login.
 */
package com.sylador.creditcard.billing;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class LoginClickListener extends SingleClickListener {
    final LoginFragment fragment;

    LoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.register_button:
                this.fragment.checkAccount("SetPassword");
                return;
            case R.id.forget_button:
                this.fragment.checkAccount("Rpwd");
                return;
            case R.id.login_button:
                this.fragment.login();
                return;

        }
    }
}
