/*
 * Debounced handler for the bill screen's confirm button. It calls submitApply only when 1 to 10
 * bills are selected; otherwise it shows a toast naming the limit that was broken.
 */
package com.sylador.creditcard.activity.transaction;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

class InstallmentClickListener extends SingleClickListener {
    final Transaction_card_billActivity activity;

    InstallmentClickListener(Transaction_card_billActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_32:
                MessageUtil.logTagged("ff", "........" + this.activity.itemCount);
                // The accepted range is 1 to 10 inclusive: 10 items submit, 11 reach the next
                // branch and 0 the one after it.
                if (this.activity.selectedItems.size() <= 10 && this.activity.selectedItems.size() > 0) {
                    this.activity.submitApply();
                    return;
                } else if (this.activity.selectedItems.size() > 10) {
                    MessageUtil.showToast(this.activity, "一次分期不能超过10笔");
                    return;
                } else if (this.activity.selectedItems.size() == 0) {
                    MessageUtil.showToast(this.activity, "一次分期不能少于1笔");
                    return;
                } else {
                    return;
                }
            // Views with any other id are ignored.
            default:
                return;
        }
    }
}
