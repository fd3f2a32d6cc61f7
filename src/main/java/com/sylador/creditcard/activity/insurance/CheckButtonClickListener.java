/*
 * Handles clicks on the insurance check screen's submit button and hands them to the activity's
 * validation and request step.
 */
package com.sylador.creditcard.activity.insurance;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class CheckButtonClickListener extends SingleClickListener {
	private final InsuranceCheakActivity activity;

	CheckButtonClickListener(InsuranceCheakActivity insuranceCheckActivity) {
		this.activity = insuranceCheckActivity;
	}

	@Override
	public void onSingleClick(View view) {
		switch (view.getId()) {
		case R.id.submitButton:
			// The agreement box is checked again, so a click does nothing unless it is ticked,
			// whatever the button's clickable state.
			if (activity.agreeCheckBox.isChecked()) {
				activity.submitApplication(activity);
			}
			
			break;
		}
	}

}
