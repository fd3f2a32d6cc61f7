/*
 * Single-click dispatcher for OldCustomerActivity. Only the oldCust_submitButton id does anything,
 * calling submitForm; every other view falls to the empty default branch.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class OldCustomerClickHandler extends SingleClickListener {

	final OldCustomerActivity activity;

	OldCustomerClickHandler(OldCustomerActivity oldCustomerActivity) {
		activity = oldCustomerActivity;
	}

	@Override
	public void onSingleClick(View v) {
		switch (v.getId()) {
		case R.id.oldCust_submitButton:
			activity.submitForm();
			break;
		default:
			break;
		}
	}
}
