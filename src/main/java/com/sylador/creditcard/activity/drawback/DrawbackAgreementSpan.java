/*
 * Clickable text span that, when tapped, opens the agreement screen with the flag
 * Rebate_ServiceMustKnow, launched from the drawback upload activity it holds.
 */
package com.sylador.creditcard.activity.drawback;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sylador.creditcard.activity.agreements.AgreeMentActivity;

class DrawbackAgreementSpan extends ClickableSpan {
	
	final DrawbackUploadActivity activity;
	
	 DrawbackAgreementSpan(DrawbackUploadActivity acty) {
		activity=acty;
	}

	@Override
	public void onClick(View arg0) {
		Bundle bd = new Bundle();
		bd.putString("flag", "Rebate_ServiceMustKnow");
		AgreeMentActivity.start(activity, bd);
	}
}
