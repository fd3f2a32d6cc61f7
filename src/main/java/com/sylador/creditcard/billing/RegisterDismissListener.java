/*
 * Closes the password-setting fragment's message dialog, which is read from the fragment field at
 * click time.
 */
package com.sylador.creditcard.billing;

import android.view.View;

class RegisterDismissListener implements View.OnClickListener {
    final PasswordSettingFragment fragment;

    RegisterDismissListener(PasswordSettingFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.messageDialog.dismiss();
    }
}
