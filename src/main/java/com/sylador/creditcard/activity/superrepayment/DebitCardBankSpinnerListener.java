/*
 * Records the bank picked in the debit card screen's spinner. It copies the "BankId" of the
 * bankList entry at that position into selectedCardNo and its "BankName" into selectedBankCode.
 */
package com.sylador.creditcard.activity.superrepayment;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class DebitCardBankSpinnerListener implements AdapterView.OnItemSelectedListener {
    final DebitCardActivity activity;

    DebitCardBankSpinnerListener(DebitCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Map bank = (Map) activity.bankList.get(position);
        // selectedCardNo holds the bank id, and it is the field DebitCardItemClickListener
        // compares against a card's issuer.
        activity.selectedCardNo = (String) bank.get("BankId");
        activity.selectedBankCode = (String) bank.get("BankName");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
