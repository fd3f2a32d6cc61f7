/*
 * Clears the card number field the first time it gains focus after being pre-filled with a saved
 * number, so typing starts from an empty field.
 */
package com.sylador.creditcard.billing;

import android.view.View;

class AccountFocusListener implements View.OnFocusChangeListener {
    final LoginFragment fragment;

    AccountFocusListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (fragment.autoFilled && hasFocus) {
            fragment.cardNumberInput.setText("");
            fragment.autoFilled = false;
        }
    }
}
