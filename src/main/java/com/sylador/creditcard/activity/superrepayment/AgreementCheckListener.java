/*
 * Keeps the confirm screen's submit button in step with the agreement checkbox while paymentStatus
 * is "0": ticking it makes the button red and clickable, unticking it greys the button out and
 * blocks clicks.
 */
package com.sylador.creditcard.activity.superrepayment;

import android.widget.CompoundButton;

import com.sylador.creditcard.R;

class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SuperRepaymentConfirmActivity activity;

    AgreementCheckListener(SuperRepaymentConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any other paymentStatus, such as "1" for the password flow, falls through both branches,
        // so the button's look and clickability stay as they were.
        if (activity.paymentStatus.equals("0") && isChecked) {
            activity.submitButton.setBackgroundResource(R.drawable.button_red_main_bg);
            activity.submitButton.setClickable(true);
        } else if (activity.paymentStatus.equals("0") && !isChecked) {
            activity.submitButton.setBackgroundResource(R.drawable.button_red_bg_disabled);
            activity.submitButton.setClickable(false);
        }
    }
}
