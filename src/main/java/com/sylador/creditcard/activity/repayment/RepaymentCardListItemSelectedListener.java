/*
 * Copies customer, account, card number and org from the tapped activity.cardList row into the
 * activity's fields.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;
import android.widget.AdapterView;

import com.sylador.creditcard.util.SingleItemClickListener;

import java.util.Map;

class RepaymentCardListItemSelectedListener extends SingleItemClickListener {
    final RepaymentCardListActivity activity;

    RepaymentCardListItemSelectedListener( RepaymentCardListActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onSingleItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Map temp = activity.cardList.get(i);
        activity.custNumber = temp.get("CUST_NBR").toString();
        activity.acctNumber = temp.get("POST_TO_ACCT").toString();
        activity.cardNumber = temp.get("CARD_NBR").toString();
        activity.cardOrg = temp.get("CARD_ORG").toString();
        // Putting the card number in searchEdit lets the query button's exact-match loop find this
        // same row and reuse its fields.
        activity.searchEdit.setText(activity.cardNumber);
    }
}
