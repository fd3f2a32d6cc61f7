/*
 * Keeps the amount field of RepaymentMoney_Activity in money form while the user types, but only
 * once the text contains a dot. It allows at most two decimals, turns a lone dot into "0.", and
 * cuts a leading 0 that is not followed by the dot back to "0". Each setText fires this watcher
 * again on the rewritten text.
 */
package com.sylador.creditcard.activity.repayment;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {

    final RepaymentMoney_Activity activity;

    AmountTextWatcher(RepaymentMoney_Activity activity) {

        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // Counts the digits after the dot. For "12.345" this is 6-1-2 = 3, so the text is cut
            // to "12.34". s is reassigned so the checks below see the cut text.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                activity.amountInput.setText(s);
                activity.amountInput.setSelection(s.length());
            }
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                activity.amountInput.setText(s);
                activity.amountInput.setSelection(2);
            }

            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                // In text with a dot, "05.1" starts with 0 but its second character is not the
                // dot, so the field is reduced to just "0".
                if (!s.toString().substring(1, 2).equals(".")) {
                    activity.amountInput.setText(s.subSequence(0, 1));
                    activity.amountInput.setSelection(1);
                }
            }
        }
    }
}
