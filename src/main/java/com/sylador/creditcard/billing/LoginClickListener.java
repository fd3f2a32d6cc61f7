package com.sylador.creditcard.billing;

import android.view.View;

import com.sylador.creditcard.util.SingleClickListener;

class LoginClickListener extends SingleClickListener {
    final LoginFragment fragment;

    LoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View paramView) {
        switch (paramView.getId()) {
            case 2131100655:
                this.fragment.checkAccount("SetPassword");
                return;
            case 2131100656:
                this.fragment.checkAccount("Rpwd");
                return;
            case 2131100653:
                this.fragment.login();
                return;

        }
    }
}
