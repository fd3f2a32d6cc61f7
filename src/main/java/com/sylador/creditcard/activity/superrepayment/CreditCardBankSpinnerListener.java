/*
 * Records the bank picked in the credit card screen's spinner. It reads the map at that position
 * in bankList and copies its "BankId" into bankCode and its "BankName" into bankName.
 */
package com.sylador.creditcard.activity.superrepayment;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class CreditCardBankSpinnerListener implements AdapterView.OnItemSelectedListener {
    final SuperRepaymentCardListActivity activity;

    CreditCardBankSpinnerListener(SuperRepaymentCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes bankList directly, so the spinner's items must be in the same order
        // as bankList.
        Map bank = (Map) activity.bankList.get(position);
        activity.bankCode = (String) bank.get("BankId");
        activity.bankName = (String) bank.get("BankName");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
