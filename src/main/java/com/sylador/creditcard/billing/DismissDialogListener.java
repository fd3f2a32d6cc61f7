/*
 * Click handler that closes the fragment's dialog; the dialog field is read at click time, so it
 * must be set before any click.
 */
package com.sylador.creditcard.billing;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final InstallmentResultFragment fragment;

    DismissDialogListener(InstallmentResultFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.dialog.dismiss();
    }
}
