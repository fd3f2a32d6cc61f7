/*
 * Turns a tap on a card row into a card-list request. The row map is taken from the activity's
 * cardInfos by position, and its trimmed CARD_NBR and CARD_ORG go to requestCardList.
 */
package com.sylador.creditcard.activity.tradinglimitset;

import android.view.View;
import android.widget.AdapterView;

import com.sylador.creditcard.util.SingleItemClickListener;

import java.util.Map;

class CardItemClickListener extends SingleItemClickListener {
    final PaymentLimitCardListActivity outerActivity;

    CardItemClickListener(PaymentLimitCardListActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onSingleItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes cardInfos directly, so the rows shown must keep the order of
        // cardInfos. If a map lacks either key, toString throws a NullPointerException.
        Map item = outerActivity.cardInfos.get(position);
        outerActivity.requestCardList(item.get("CARD_NBR").toString().trim(), item.get("CARD_ORG").toString().trim());
    }
}
