/*
 * Limits what can be typed into the repayment amount field, in place, as the text changes. At most
 * two decimal places are kept, a leading "." becomes "0.", and a leading zero may only be followed
 * by a dot.
 */
package com.sylador.creditcard.activity.superrepayment;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
    final SuperRepaymentInfoActivity activity;

    AmountTextWatcher(SuperRepaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Every rule sits inside this check, so text without a dot, such as "05", is left as
        // typed.
        if (s.toString().contains(".")) {
            // Counts the characters after the dot. For "12.345" the dot is at index 2, so 6 - 1 -
            // 2 = 3 > 2, and the text is cut to index 2 + 3, giving "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                // s is reassigned so that the checks below test the corrected text rather than the
                // typed text.
                s = s.toString().subSequence(0, s.toString().indexOf(".")
                        + 3);
                activity.amountEdit.setText(s);
                activity.amountEdit.setSelection(s.length());
            }
            // For a lone "." this sets "0." and puts the cursor after the dot, at index 2.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                activity.amountEdit.setText(s);
                activity.amountEdit.setSelection(2);
            }

            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                // "0.5" passes. For "05.1" the second character is "5", so the field is reset to
                // "0".
                if (!s.toString().substring(1, 2).equals(".")) {
                    activity.amountEdit.setText(s.subSequence(0, 1));
                    activity.amountEdit.setSelection(1);
                }
            }
        }
    }
}
