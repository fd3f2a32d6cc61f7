package com.sylador.creditcard.billing;

import android.view.View;

class RegisterDismissListener implements View.OnClickListener {
    final RegisterFragment fragment;

    RegisterDismissListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.messageDialog.dismiss();
    }
}
