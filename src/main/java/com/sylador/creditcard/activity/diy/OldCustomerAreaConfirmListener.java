/*
 * Confirm button of the region popup. It writes the stored province, city and district names,
 * joined with no separator, into issuingPlaceText and then closes the popup.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

class OldCustomerAreaConfirmListener implements View.OnClickListener {

	final OldCustomerActivity activity;

	OldCustomerAreaConfirmListener(OldCustomerActivity oldCustomerActivity) {
		activity = oldCustomerActivity;
	}

	@Override
	public void onClick(View v) {
		activity.issuingPlaceText.setText(OptionCodeTable.lookupFormValue("省") + OptionCodeTable.lookupFormValue("市") + OptionCodeTable.lookupFormValue("区"));
		activity.regionPopup.dismiss();
	}
}
