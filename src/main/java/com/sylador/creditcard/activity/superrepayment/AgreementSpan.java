/*
 * Handles taps on the agreement link in the confirm screen's text by packing the activity's
 * agreementName into a Bundle and opening AgreeMentActivity with it.
 */
package com.sylador.creditcard.activity.superrepayment;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sylador.creditcard.activity.agreements.AgreeMentActivity;

class AgreementSpan extends ClickableSpan {
    final SuperRepaymentConfirmActivity activity;

    AgreementSpan(SuperRepaymentConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Bundle bundle = new Bundle();
        // agreementName chooses the agreement text. titleNameFlag carries this screen's class name
        // as a string.
        bundle.putString("flag", activity.agreementName);
        bundle.putString("titleNameFlag", "SuperRepaymentConfirmActivity");
        AgreeMentActivity.start(activity, bundle);
    }
}
