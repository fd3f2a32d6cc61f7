/*
 * Ties a checkbox state to the submit button of Three_Element_Activity. Checking makes the button
 * clickable with one background, and unchecking makes it unclickable with another.
 */
package com.sylador.creditcard.activity.diy;

import android.widget.CompoundButton;

import com.sylador.creditcard.R;

class ThreeElementCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final Three_Element_Activity activity;

	ThreeElementCheckedListener(Three_Element_Activity threeElementActivity) {
		activity = threeElementActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.submitButton.setClickable(true);
			activity.submitButton.setBackgroundResource(R.drawable.square_blue_equal_round_corner_dark_background_normal);
		} else {
			// ThreeElementClickHandler also rechecks agreeCheckBox before submitting, so both
			// guards stand between a tap and submitVerification.
			activity.submitButton.setClickable(false);
			activity.submitButton.setBackgroundResource(R.drawable.square_blue_equal_round_corner_blue_background);
		}
	}
}
