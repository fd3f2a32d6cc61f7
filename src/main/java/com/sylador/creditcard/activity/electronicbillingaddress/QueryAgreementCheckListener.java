/*
 * Links the query screen's submit button to the agreement check box. Checking the box gives the
 * button the enabled background and makes it clickable. Unchecking it restores the disabled
 * background and stops clicks.
 */
package com.sylador.creditcard.activity.electronicbillingaddress;

import android.widget.CompoundButton;

import com.sylador.creditcard.R;

class QueryAgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

	final QueryBillPostEmailActivity activity;

	QueryAgreementCheckListener(QueryBillPostEmailActivity acty) {
		activity = acty;
	}

	@Override
	public void onCheckedChanged(CompoundButton chkBox, boolean checked) {
		if (checked) {
			activity.submitButton.setBackgroundDrawable(
					activity.getResources().getDrawable(R.drawable.btn_enabled));
			activity.submitButton.setClickable(true);
		} else {
			activity.submitButton.setBackgroundDrawable(
					activity.getResources().getDrawable(R.drawable.btn_disabled));
			activity.submitButton.setClickable(false);
		}
	}
}
