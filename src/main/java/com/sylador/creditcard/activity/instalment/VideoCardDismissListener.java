/*
 * Closes VideoCardListActivity's message dialog when its confirm button is clicked, reading
 * messageDialog at click time.
 */
package com.sylador.creditcard.activity.instalment;

import android.view.View;

class VideoCardDismissListener implements View.OnClickListener {
    final VideoCardListActivity activity;

    VideoCardDismissListener(VideoCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.messageDialog.dismiss();
    }
}
