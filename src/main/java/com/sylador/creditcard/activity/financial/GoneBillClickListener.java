/*
 * Single-click handler for GoneBillSummaryActivity. It calls submitPayment only when the clicked
 * view's id is PayButton and ignores clicks on any other view.
 */
package com.sylador.creditcard.activity.financial;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class GoneBillClickListener extends SingleClickListener {

	final GoneBillSummaryActivity activity;

	GoneBillClickListener(GoneBillSummaryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSingleClick(View v) {

		switch (v.getId()) {
		case R.id.PayButton:
			activity.submitPayment();
			break;
		}

	}

}
