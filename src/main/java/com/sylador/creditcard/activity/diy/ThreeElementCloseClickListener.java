/*
 * Closes the result dialog of Three_Element_Activity when clicked, so the dialog field must
 * already be set.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

class ThreeElementCloseClickListener implements View.OnClickListener {

	final Three_Element_Activity activity;

	ThreeElementCloseClickListener(Three_Element_Activity threeElementActivity) {
		activity = threeElementActivity;
	}

	@Override
	public void onClick(View v) {
		activity.resultDialog.dismiss();
	}
}
