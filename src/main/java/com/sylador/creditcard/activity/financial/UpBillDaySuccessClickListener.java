/*
 * Confirm button listener that calls the activity's onBackPressed, so it finishes the page and
 * goes home exactly as the back key does.
 */
package com.sylador.creditcard.activity.financial;

import android.view.View;

class UpBillDaySuccessClickListener implements View.OnClickListener {

	final UpBillDaySuccessActivity activity;

	UpBillDaySuccessClickListener(UpBillDaySuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
