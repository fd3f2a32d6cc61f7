/*
 * One instance serves each bill row, and the row button's text doubles as the row's selection
 * state. Each click flips that state. It adds or removes the row's AMT and fee in the bill
 * activity's running totals, item count and selectedItems list, then redraws the three summary
 * views. The fee rate comes from activity.cardNum, which PeriodSelectedListener sets from the
 * chosen plan.
 */
package com.sylador.creditcard.activity.transaction;

import android.view.View;
import android.widget.Button;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.MoneyUtil;

import java.math.BigDecimal;
import java.util.Map;

class InstallmentToggleListener implements View.OnClickListener {
    final Transaction_card_billActivity activity;
    private final Button button;
    private final Map itemMap;

    InstallmentToggleListener(Transaction_card_billActivity activity, Button button, Map itemMap) {
        this.activity = activity;
        this.button = button;
        this.itemMap = itemMap;
    }

    @Override
    public void onClick(View v) {
        // The "取消分期" label marks a row that is currently selected, so this branch deselects it.
        if (this.button.getText().equals("取消分期")) {
            this.button.setText("选取分期");
            this.button.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.button_blue_disable));
            this.activity.totalAmount -= Double.valueOf((String) this.itemMap.get("AMT")).doubleValue();
            Transaction_card_billActivity transaction_card_billActivity = this.activity;
            // The fee is AMT times cardNum/100, rounded to 2 places. For example, AMT "1000" with
            // cardNum "0.72" gives 1000 × 0.0072 = 7.20. Dividing by 100 always terminates, so
            // BigDecimal.divide needs no scale here.
            transaction_card_billActivity.totalFee -= MoneyUtil.roundTo(MoneyUtil.multiplyDecimal((String) this.itemMap.get("AMT"), new BigDecimal(this.activity.cardNum).divide(new BigDecimal("100")).toString()), 2);
            transaction_card_billActivity = this.activity;
            transaction_card_billActivity.itemCount--;
            // List.remove(Object) drops the first element equal to itemMap, and maps compare by
            // their contents.
            this.activity.selectedItems.remove(this.itemMap);
        } else {
            this.button.setText("取消分期");
            this.button.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.bill_select_item_button_sel));
            this.activity.totalAmount += Double.valueOf((String) this.itemMap.get("AMT")).doubleValue();
            Transaction_card_billActivity transaction_card_billActivity = this.activity;
            transaction_card_billActivity.totalFee += MoneyUtil.roundTo(MoneyUtil.multiplyDecimal((String) this.itemMap.get("AMT"), new BigDecimal(this.activity.cardNum).divide(new BigDecimal("100")).toString()), 2);
            transaction_card_billActivity = this.activity;
            transaction_card_billActivity.itemCount++;
            this.activity.selectedItems.add(this.itemMap);
        }
        // Rounds again after the add or subtract so that double drift does not show in the fee
        // text.
        this.activity.totalFee = MoneyUtil.roundTo(this.activity.totalFee, 2);
        // Clamps at zero so repeated double subtraction cannot display a small negative total.
        if (this.activity.totalAmount < 0.0d) {
            this.activity.totalAmount = 0.0d;
        }
        this.activity.totalAmount = MoneyUtil.roundTo(this.activity.totalAmount, 2);
        this.activity.subtitleView.setText(String.valueOf(MoneyUtil.formatAmount(this.activity.totalAmount)) + "元");
        this.activity.titleView.setText("" + this.activity.itemCount);
        this.activity.totalView.setText(String.valueOf(MoneyUtil.formatAmount(this.activity.totalFee)) + "元");
    }
}
