/*
 * Handles the confirm button on the installment result screen by returning to the home activity;
 * other view ids are ignored. Clicks arrive through SingleClickListener's onSingleClick.
 */
package com.sylador.creditcard.billing;

import android.content.Intent;
import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.welcome.HomeAcitvity;
import com.sylador.creditcard.util.SingleClickListener;

class HomeNavigateClickListener extends SingleClickListener {
    final InstallmentResultFragment fragment;

    HomeNavigateClickListener(InstallmentResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.ins_success_confirm_button:
                Intent intent = new Intent(this.fragment.context, HomeAcitvity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses a home activity already in the task and closes
                // the screens stacked above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.fragment.context.startActivity(intent);
                return;
        }
    }
}
