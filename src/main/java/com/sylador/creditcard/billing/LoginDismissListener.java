/*
 * Closes the login fragment's error dialog, read at click time after showMessageDialog has created
 * it.
 */
package com.sylador.creditcard.billing;

import android.view.View;

class LoginDismissListener implements View.OnClickListener {
    final LoginFragment fragment;

    LoginDismissListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.errorDialog.dismiss();
    }
}
