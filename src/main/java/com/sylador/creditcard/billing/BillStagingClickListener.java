/*
 * Sends taps on BillStagingOrderFragment's confirm button to submitStaging and ignores any other
 * view id. Clicks arrive through onSingleClick because the class extends SingleClickListener.
 */
package com.sylador.creditcard.billing;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class BillStagingClickListener extends SingleClickListener {
    final BillStagingOrderFragment fragment;

    BillStagingClickListener(BillStagingOrderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View view) {
        switch(view.getId()) {
            case R.id.confirm_button:
                this.fragment.submitStaging();
                return;
            default:
                return;
        }
    }
}
