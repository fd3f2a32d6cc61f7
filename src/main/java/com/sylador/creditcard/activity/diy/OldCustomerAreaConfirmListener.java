package com.sylador.creditcard.activity.diy;

import android.view.View;

class OldCustomerAreaConfirmListener implements View.OnClickListener {

	final OldCustomerActivity activity;

	OldCustomerAreaConfirmListener(OldCustomerActivity oldCustomerActivity) {
		activity = oldCustomerActivity;
	}

	@Override
	public void onClick(View v) {
		activity.issuingPlaceText.setText(ApplyDataHolder.lookupFormValue("省") + ApplyDataHolder.lookupFormValue("市") + ApplyDataHolder.lookupFormValue("区"));
		activity.regionPopup.dismiss();
	}
}
