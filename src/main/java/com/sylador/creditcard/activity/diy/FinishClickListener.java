/*
 * Finishes DIYSpeciesActivity on click, returning to whatever screen lies beneath it.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final DIYSpeciesActivity activity;

    FinishClickListener(DIYSpeciesActivity dIYSpeciesActivity) {
        this.activity = dIYSpeciesActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
