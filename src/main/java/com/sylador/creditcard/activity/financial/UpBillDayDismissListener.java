/*
 * Click listener that closes UpBillDayListActivity's error dialog, reading the field at click
 * time.
 */
package com.sylador.creditcard.activity.financial;

import android.view.View;

class UpBillDayDismissListener implements View.OnClickListener {

	final UpBillDayListActivity activity;

	UpBillDayDismissListener(UpBillDayListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.errorDialog.dismiss();
	}

}
