/*
 * Home-button handler for TransactionSuccessActivity. It starts HomeAcitvity with
 * FLAG_ACTIVITY_CLEAR_TOP, so the activities above an existing home instance in the task are
 * cleared instead of a new copy being stacked.
 */
package com.sylador.creditcard.activity.transaction;

import android.content.Intent;
import android.view.View;

import com.sylador.creditcard.activity.welcome.HomeAcitvity;

class GoHomeClickListener implements View.OnClickListener {
    final TransactionSuccessActivity outerActivity;

    GoHomeClickListener(TransactionSuccessActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(outerActivity, HomeAcitvity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        outerActivity.startActivity(intent);
    }
}
