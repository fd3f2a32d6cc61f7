/*
 * Turns a tap on a row of Transaction_card_listActivity's card list into a request for that card.
 */
package com.sylador.creditcard.activity.transaction;

import android.view.View;
import android.widget.AdapterView;

import com.sylador.creditcard.util.SingleItemClickListener;

import java.util.Map;

class CardItemClickListener extends SingleItemClickListener {
    final Transaction_card_listActivity activity;

    CardItemClickListener(Transaction_card_listActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // position indexes activity.cards directly, so that list must be in the same order as the
        // adapter rows. Each of the four keys read below must hold a non-null value, or toString
        // throws NullPointerException.
        Map card = (Map) this.activity.cards.get(position);
        this.activity.submitRequest(card.get("CARD_NBR").toString(), card.get("POST_TO_ACCT").toString(), card.get("CUST_NBR").toString(), card.get("CARD_ORG").toString());
    }
}
