/*
 * Closes DIYSpeciesActivity's confirmation dialog on click, leaving the activity itself open.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final DIYSpeciesActivity activity;

    DismissDialogClickListener(DIYSpeciesActivity dIYSpeciesActivity) {
        this.activity = dIYSpeciesActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.confirmDialog.dismiss();
    }
}
