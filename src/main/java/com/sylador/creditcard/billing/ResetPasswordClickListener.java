/*
 * Forwards taps on AccountServiceFragment's query button to its submitQuery method; other view ids
 * are ignored. SingleClickListener delivers the click through onSingleClick.
 */
package com.sylador.creditcard.billing;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class ResetPasswordClickListener extends SingleClickListener {
    final AccountServiceFragment fragment;

    ResetPasswordClickListener(AccountServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.service_query_btn:
                this.fragment.submitQuery();
                return;

        }
    }
}
