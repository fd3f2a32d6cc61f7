/*
 * Click listener that only closes the home activity's error dialog.
 */
package com.sylador.creditcard.activity.diy.home;

import android.view.View;

class HomeDismissListener implements View.OnClickListener {
    final DiyHomeActivity activity;

    HomeDismissListener(DiyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.errorDialog.dismiss();
    }
}
