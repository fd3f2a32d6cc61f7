/*
 * Ties the submit button of the insurance check screen to the agreement check box. Ticking the box
 * gives the button the green background and makes it clickable; unticking it turns the button gray
 * and unclickable.
 */
package com.sylador.creditcard.activity.insurance;

import android.widget.CompoundButton;

import com.sylador.creditcard.R;

class AgreeCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	private final InsuranceCheakActivity activity;

	AgreeCheckChangeListener(InsuranceCheakActivity insuranceCheckActivity) {
		this.activity = insuranceCheckActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.submitButton.setBackgroundResource(R.drawable.common_green_selector);
			activity.submitButton.setClickable(true);
		} else {
			activity.submitButton.setBackgroundResource(R.drawable.common_gray_button);
			activity.submitButton.setClickable(false);
		}
	}

}
