/*
 * Closes ImageInfoActivity's confirmation dialog on click without starting any other screen.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

class DismissImageDialogListener implements View.OnClickListener {
    final ImageInfoActivity activity;

    DismissImageDialogListener(ImageInfoActivity imageInfoActivity) {
        this.activity = imageInfoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.confirmDialog.dismiss();
    }
}
