/*
 * Turns the search box into a card query: empty text gets a toast, otherwise the four card fields
 * are resolved against activity.cardList and passed to queryCards.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;

import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

class RepaymentCardListQueryClickHandler extends SingleClickListener {
    final RepaymentCardListActivity activity;

    RepaymentCardListQueryClickHandler(RepaymentCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        // Only the empty string is rejected; the text is not trimmed, so whitespace-only input is
        // queried and " 123" will not match a row holding "123".
        if (!"".equals(activity.searchEdit.getText().toString())) {
            boolean isOk = false;
            // An exact CARD_NBR match takes that row's fields, as a list tap does. Any other typed
            // number clears customer, account and org and queries by card number alone.
            for (int i = 0; i < activity.cardList.size(); i++) {
                // The loop has no break, so if two rows share a CARD_NBR the later row's fields
                // win.
                if (activity.searchEdit.getText().toString()
                        .equals(activity.cardList.get(i).get("CARD_NBR").toString())) {
                    isOk = true;
                    activity.custNumber = activity.cardList.get(i).get("CUST_NBR").toString();
                    activity.acctNumber = activity.cardList.get(i).get("POST_TO_ACCT").toString();
                    activity.cardNumber = activity.cardList.get(i).get("CARD_NBR").toString();
                    activity.cardOrg = activity.cardList.get(i).get("CARD_ORG").toString();
                }
            }
            // Example: cardList holds card 111 and the box reads 999, so isOk stays false and the
            // query sends empty customer, account and org with card 999.
            if (!isOk) {
                activity.custNumber = "";
                activity.acctNumber = "";
                activity.cardNumber = activity.searchEdit.getText().toString();
                activity.cardOrg = "";
            }
            activity.queryCards(activity.custNumber, activity.acctNumber,
                    activity.cardNumber, activity.cardOrg);
        } else {
            MessageUtil.showToast(activity, "请输入信用卡卡号或从下方列表中选择");
        }
    }
}
