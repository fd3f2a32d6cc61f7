/*
 * Fills the credit card number field from a tapped entry in the saved-card list. First it makes
 * sure the card's issuing bank is in bankList and points the bank spinner at it. A card whose bank
 * cannot be found gets an error dialog, and the number is not filled in.
 */
package com.sylador.creditcard.activity.superrepayment;

import android.view.View;
import android.widget.AdapterView;

import com.sylador.creditcard.util.SingleItemClickListener;

import java.util.Map;

class CreditCardItemClickListener extends SingleItemClickListener {
    final SuperRepaymentCardListActivity activity;

    CreditCardItemClickListener(SuperRepaymentCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map item = (Map) activity.cardList.get(position);
        activity.cardNumber = (String) item.get("CardNo");
        activity.extraInfo = (String) item.get("IssuerBankId");
        // The search only runs when the issuer differs from the bank already chosen. If they
        // match, the spinner is left alone.
        if (!activity.extraInfo.equals(activity.bankCode)) {
            for (int i = 0; i < activity.bankList.size(); i++) {
                Map entry = (Map) activity.bankList.get(i);
                // The BankId is trimmed before comparing. For example, with bankCode "A" and an
                // issuer "B" found at index 3, bankCode becomes "B" and selectedIndex becomes 3.
                if (activity.extraInfo.equals(entry.get("BankId").toString().trim())) {
                    activity.bankCode = entry.get("BankId").toString().trim();
                    activity.selectedIndex = i;
                    break;
                }
            }
            // bankCode is still the old value only if no entry matched, which is how a failed
            // search is detected.
            if (!activity.extraInfo.equals(activity.bankCode)) {
                activity.showMessageDialog("提示", "当前设置错误");
                return;
            } else {
                // Moving the spinner fires CreditCardBankSpinnerListener, which also updates
                // bankName for the new position.
                activity.bankSpinner.setSelection(activity.selectedIndex);
            }
        }
        activity.inputField.setText(activity.cardNumber);
    }
}
