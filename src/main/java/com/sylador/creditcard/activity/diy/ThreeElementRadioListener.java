/*
 * Shows certRow when the checked radio button's text is 是 (yes) and hides it otherwise. The
 * checked id is read back from the group and the button is looked up through the activity.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class ThreeElementRadioListener implements RadioGroup.OnCheckedChangeListener {

	final Three_Element_Activity activity;

	ThreeElementRadioListener(Three_Element_Activity threeElementActivity) {
		activity = threeElementActivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int radioButtonId = group.getCheckedRadioButtonId();
		RadioButton rb = (RadioButton) activity.findViewById(radioButtonId);
		String content = rb.getText().toString();
		// Matching is on the visible text, so relabelling a button would change this behaviour.
		if (content.equals("是")) {
			activity.certRow.setVisibility(View.VISIBLE);
		} else {
			activity.certRow.setVisibility(View.GONE);
		}
	}
}
