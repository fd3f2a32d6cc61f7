/*
 * Clickable span over the agreement title in the query screen's hint text; tapping it opens the
 * agreement screen with the flag credit_card_bill_post_service.
 */
package com.sylador.creditcard.activity.electronicbillingaddress;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sylador.creditcard.activity.agreements.AgreeMentActivity;

class QueryAgreementSpan extends ClickableSpan {
	
	final QueryBillPostEmailActivity activity;
	
	 QueryAgreementSpan(QueryBillPostEmailActivity acty) {
		activity = acty;
	}

	@Override
	public void onClick(View arg0) {
		Bundle bd = new Bundle();
		bd.putString("flag", "credit_card_bill_post_service");
		AgreeMentActivity.start(activity, bd);
	}
}
