/*
 * Ties the upload submit button to the agreement checkbox. Checking gives the button the active
 * background and makes it clickable. Unchecking swaps in the other background and blocks clicks.
 */
package com.sylador.creditcard.activity.drawback;

import android.widget.CompoundButton;

import com.sylador.creditcard.R;

class DrawbackUploadCheckListener implements CompoundButton.OnCheckedChangeListener {
	final DrawbackUploadActivity activity;

	DrawbackUploadCheckListener(DrawbackUploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.submitButton.setBackgroundResource(R.drawable.active_button_bg);
			activity.submitButton.setClickable(true);
		} else {
			activity.submitButton.setBackgroundResource(R.drawable.active_button_bg1);
			// DrawbackUploadSubmitListener also checks agreeCheckBox again before anything is
			// sent.
			activity.submitButton.setClickable(false);
		}
	}
}
