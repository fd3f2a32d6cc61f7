/*
 * Fills the debit card number field from a tapped saved card. It finds the card's issuer in
 * bankList, moves the spinner to it, and then shows the number. If the bank is not in the list, it
 * shows a dialog and leaves the field unchanged.
 */
package com.sylador.creditcard.activity.superrepayment;

import android.view.View;
import android.widget.AdapterView;

import com.sylador.creditcard.util.SingleItemClickListener;

import java.util.Map;

class DebitCardItemClickListener extends SingleItemClickListener {
    final DebitCardActivity activity;

    DebitCardItemClickListener(DebitCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map item = (Map) activity.cardList.get(position);
        activity.extraInfo = (String) item.get("CardNo");
        activity.bankName = (String) item.get("IssuerBankId");
        // The search is skipped when the issuer already equals selectedCardNo, which holds the
        // spinner's current bank id.
        if (!activity.bankName.equals(activity.selectedCardNo)) {
            for (int i = 0; i < activity.bankList.size(); i++) {
                Map entry = (Map) activity.bankList.get(i);
                // Issuer ids are compared with trimmed BankId values. On the first match,
                // selectedCardNo and selectedIndex are set and the loop stops.
                if (activity.bankName.equals(entry.get("BankId").toString().trim())) {
                    activity.selectedCardNo = entry.get("BankId").toString().trim();
                    activity.selectedIndex = i;
                    break;
                }
            }
            // The unchanged selectedCardNo shows that no entry matched.
            if (!activity.bankName.equals(activity.selectedCardNo)) {
                activity.showMessageDialog("提示", "暂不支持该行还款");
                return;
            } else
                activity.bankSpinner.setSelection(activity.selectedIndex);
        }
        activity.inputField.setText(activity.extraInfo);
    }
}
