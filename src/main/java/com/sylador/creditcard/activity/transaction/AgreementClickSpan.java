/*
 * Clickable span for text in Transaction_cardInfoActivity. A tap opens AgreeMentActivity with a
 * bundle whose "flag" entry is "Transaction_info".
 */
package com.sylador.creditcard.activity.transaction;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sylador.creditcard.activity.agreements.AgreeMentActivity;

class AgreementClickSpan extends ClickableSpan {
    /**
     * Held as the Context used to start the agreement screen.
     */
    final Transaction_cardInfoActivity activity;

    AgreementClickSpan(Transaction_cardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Bundle bundle = new Bundle();
        bundle.putString("flag", "Transaction_info");
        AgreeMentActivity.start(this.activity, bundle);
    }
}
