/*
 * Starts HomeAcitvity from the reading screen. It does not finish the reading activity itself and
 * relies on the clear-top flag to close the screens above home.
 */
package com.sylador.creditcard.activity.diy;

import android.content.Intent;
import android.view.View;

import com.sylador.creditcard.activity.welcome.HomeAcitvity;

class ReadGoHomeClickListener implements View.OnClickListener {
    final DIYreadActivity activity;

    ReadGoHomeClickListener(DIYreadActivity dIYreadActivity) {
        this.activity = dIYreadActivity;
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
