/*
 * Ties the confirm button of Transaction_cardInfoActivity to a compound button. Checked gives the
 * button the blue background and makes it clickable; unchecked swaps in the disabled background
 * and blocks clicks.
 */
package com.sylador.creditcard.activity.transaction;

import android.widget.CompoundButton;

import com.sylador.creditcard.R;

class CardSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final Transaction_cardInfoActivity activity;

    CardSwitchListener(Transaction_cardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.confirmButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.button_blue));
            this.activity.confirmButton.setClickable(true);
            // The early return means the unchecked styling below runs only when isChecked is
            // false.
            return;
        }
        this.activity.confirmButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.button_blue_disable));
        this.activity.confirmButton.setClickable(false);
    }
}
