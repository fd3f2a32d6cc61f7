/*
 * Confirm-button handler for Transaction_cardInfoActivity. When the clicked view is btn_confirm_9
 * and the agreement box is ticked, it calls submitApply with the seven request fields the activity
 * loaded from its intent.
 */
package com.sylador.creditcard.activity.transaction;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class CardInfoConfirmClickListener extends SingleClickListener {
    final Transaction_cardInfoActivity outerActivity;

    CardInfoConfirmClickListener(Transaction_cardInfoActivity activity) {
        super();
        outerActivity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_9:
                // When the box is unticked, the click does nothing and shows no message.
                if (outerActivity.agreeCheckBox.isChecked()) {
                    outerActivity.submitApply(outerActivity.applyId, outerActivity.bankCode,
                            outerActivity.branchCode, outerActivity.tradeNo, outerActivity.cardType,
                            outerActivity.cardNum, outerActivity.amountInfo);
                }
                break;
        }
    }
}
