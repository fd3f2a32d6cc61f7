/*
 * Reacts when a new installment plan is picked in the bill screen's selector. It reads the plan's
 * POINT rate and NUM term from cardList. It then rebuilds the fee and amount totals from scratch
 * over every bill already selected, so they match the new rate, and refreshes the three summary
 * views. The term stored here is what BillResultCallback later forwards.
 */
package com.sylador.creditcard.activity.transaction;

import android.view.View;
import android.widget.AdapterView;

import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.MoneyUtil;

import java.math.BigDecimal;
import java.util.Map;

class PeriodSelectedListener implements AdapterView.OnItemSelectedListener {
    final Transaction_card_billActivity activity;

    PeriodSelectedListener(Transaction_card_billActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
        int i;
        // Totals are zeroed and recomputed rather than adjusted, because every selected item's fee
        // depends on the rate that just changed.
        this.activity.totalFee = 0.0d;
        this.activity.totalAmount = 0.0d;
        this.activity.itemCount = this.activity.selectedItems.size();
        this.activity.cardNum = (String) ((Map) this.activity.cardList.get(position)).get("POINT");
        this.activity.term = (String) ((Map) this.activity.cardList.get(position)).get("NUM");
        for (i = 0; i < this.activity.selectedItems.size(); i++) {
            Transaction_card_billActivity transaction_card_billActivity = this.activity;
            // Example: items "500" and "300" with POINT "0.6" add fees of 3.00 and 1.80, for 4.80.
            // The amounts sum through addDecimal to 800.00.
            transaction_card_billActivity.totalFee += MoneyUtil.roundTo(MoneyUtil.multiplyDecimal((String) ((Map) this.activity.selectedItems.get(i)).get("AMT"), new BigDecimal(this.activity.cardNum).divide(new BigDecimal("100")).toString()), 2);
            this.activity.totalAmount = MoneyUtil.roundTo(MoneyUtil.addDecimal(String.valueOf(this.activity.totalAmount), (String) ((Map) this.activity.selectedItems.get(i)).get("AMT")), 2);
        }
        this.activity.totalFee = MoneyUtil.roundTo(this.activity.totalFee, 2);
        MessageUtil.logTagged("ff", this.activity.cardNum);
        this.activity.totalView.setText(String.valueOf(MoneyUtil.formatAmount(this.activity.totalFee)) + "元");
        this.activity.subtitleView.setText(String.valueOf(MoneyUtil.formatAmount(this.activity.totalAmount)) + "元");
        this.activity.titleView.setText(new StringBuilder(String.valueOf(this.activity.itemCount)).toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
