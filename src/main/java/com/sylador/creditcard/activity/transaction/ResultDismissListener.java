/*
 * Click listener that dismisses the resultDialog of Transaction_cardInfoActivity; it is the button
 * action given to that dialog in showResultDialog.
 */
package com.sylador.creditcard.activity.transaction;

import android.view.View;

class ResultDismissListener implements View.OnClickListener {
    final Transaction_cardInfoActivity outerActivity;

    ResultDismissListener(Transaction_cardInfoActivity activity) {
        this.outerActivity = activity;
    }

    @Override
    public void onClick(View v) {
        outerActivity.resultDialog.dismiss();
    }
}
