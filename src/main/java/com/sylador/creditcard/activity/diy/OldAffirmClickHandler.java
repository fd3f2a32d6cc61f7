/*
 * Dispatches single clicks on OldAffirmActivity. The SMS code button requests a code and the
 * submit button sends the application; any other view id passes through the switch without action.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class OldAffirmClickHandler extends SingleClickListener {

	final OldAffirmActivity activity;

	OldAffirmClickHandler(OldAffirmActivity oldCustomerAffirmActivity) {
		activity = oldCustomerAffirmActivity;
	}

	@Override
	public void onSingleClick(View v) {
		switch (v.getId()) {
		case R.id.smsCodeButton:
			activity.requestSmsCode();
			break;
		case R.id.submitButton:
			activity.submitApplication();
			break;
		}
	}
}
