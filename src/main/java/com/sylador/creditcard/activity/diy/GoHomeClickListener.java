/*
 * Starts HomeAcitvity from the success screen. It does not finish the success activity itself and
 * relies on the clear-top flag to close the screens above home.
 */
package com.sylador.creditcard.activity.diy;

import android.content.Intent;
import android.view.View;

import com.sylador.creditcard.activity.welcome.HomeAcitvity;

class GoHomeClickListener implements View.OnClickListener {
    final DIYSucceedActivity activity;

    GoHomeClickListener(DIYSucceedActivity dIYSucceedActivity) {
        this.activity = dIYSucceedActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, HomeAcitvity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, screens above an existing home instance
        // are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
    }
}
