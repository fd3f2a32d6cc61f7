/*
 * Click handler for one agreement link, which opens the agreement screen for the agreement the
 * clicked view stands for.
 */
package com.sylador.creditcard.activity.insurance;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sylador.creditcard.activity.agreements.AgreeMentActivity;

class AgreementClickableSpan extends ClickableSpan {
	private final InsuranceCheakActivity activity;

	AgreementClickableSpan(InsuranceCheakActivity insuranceCheckActivity) {
		this.activity = insuranceCheckActivity;
	}

	@Override
	public void onClick(View view) {
		Bundle extras = new Bundle();
		// The tag is the agreement's "flag" string that addAgreementViews stores on each link
		// TextView, so it is read from the view and not from the span.
		extras.putString("flag", (String) view.getTag());
		AgreeMentActivity.start(activity, extras);
	}

}
