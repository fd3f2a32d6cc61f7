/*
 * Sends single clicks from CardBillInfoFragment to the right query: the detail button runs
 * queryDetail and the statement button runs queryStatement, and other ids do nothing. The
 * statement button gets this listener only when the card kind is not "001".
 */
package com.sylador.creditcard.billing;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class CardBillInfoClickListener extends SingleClickListener {
    final CardBillInfoFragment fragment;

    CardBillInfoClickListener(CardBillInfoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View view) {
        switch(view.getId()) {
            case R.id.detail_button:
                this.fragment.queryDetail();
                return;
            case R.id.stment_btn:
                this.fragment.queryStatement();
                return;
            default:
                return;
        }
    }
}
