/*
 * Click listener that only closes the gallery activity's warning dialog.
 */
package com.sylador.creditcard.activity.diy.home;

import android.view.View;

class OptionDismissListener implements View.OnClickListener {
    final DiyGalleryActivity activity;

    OptionDismissListener(DiyGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.warningDialog.dismiss();
    }
}
