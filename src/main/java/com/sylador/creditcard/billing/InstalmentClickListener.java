/*
 * Handles clicks for BillStagingFragment, telling the submit button and the agreement link apart
 * by id.
 */
package com.sylador.creditcard.billing;

import android.os.Bundle;
import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.agreements.AgreeMentActivity;
import com.sylador.creditcard.util.SingleClickListener;

class InstalmentClickListener extends SingleClickListener {

	InstalmentClickListener(BillStagingFragment billStagingFragment) {
		owner = billStagingFragment;
	}

	BillStagingFragment owner;

	@Override
	public void onSingleClick(View view) {
		// Submit starts the request, and the link opens AgreeMentActivity with flag "instal_info";
		// any other id is ignored.
		switch (view.getId()) {
		case R.id.btn_bill_submit:
			owner.submitRequest();
			break;
		case R.id.txt_bill_agreement:
			Bundle bundle = new Bundle();
			bundle.putString("flag", "instal_info");
			AgreeMentActivity.start(owner.context, bundle);
			break;
		default:
			break;
		}
	}
}
