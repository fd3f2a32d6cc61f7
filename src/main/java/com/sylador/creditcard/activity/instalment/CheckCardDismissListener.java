/*
 * Closes CheckCardAndPwdActivity's result dialog when the view it is attached to is clicked,
 * reading resultDialog from the activity at click time.
 */
package com.sylador.creditcard.activity.instalment;

import android.view.View;

class CheckCardDismissListener implements View.OnClickListener {
    final CheckCardAndPwdActivity activity;

    CheckCardDismissListener(CheckCardAndPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultDialog.dismiss();
    }
}
