/*
 * Opens the agreement screen when the linked part of a text is tapped, passing a Bundle whose
 * "flag" entry names which agreement to show; ModifySendBillWayActivity attaches this span to its
 * agreement text.
 */
package com.sylador.creditcard.activity.modifysendbillway;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sylador.creditcard.activity.agreements.AgreeMentActivity;

class AgreementClickSpan extends ClickableSpan {
    final ModifySendBillWayActivity activity;

    AgreementClickSpan(ModifySendBillWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Bundle intent = new Bundle();
        intent.putString("flag", "credit_card_bill_post_service");
        AgreeMentActivity.start(activity, intent);
    }
}
