/*
 * Click listener that closes the gallery activity's result dialog and does nothing else.
 */
package com.sylador.creditcard.activity.diy.home;

import android.view.View;

class GalleryDismissListener implements View.OnClickListener {
    final DiyGalleryActivity activity;

    GalleryDismissListener(DiyGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultDialog.dismiss();
    }
}
