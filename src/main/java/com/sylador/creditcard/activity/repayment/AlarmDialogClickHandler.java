/*
 * Closes the alarm dialog activity on any click, whatever view was pressed, since the view id is
 * never checked.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;

import com.sylador.creditcard.util.SingleClickListener;

class AlarmDialogClickHandler extends SingleClickListener {
    final AlarmDialogActivity activity;

    AlarmDialogClickHandler(AlarmDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        activity.finish();
    }
}
