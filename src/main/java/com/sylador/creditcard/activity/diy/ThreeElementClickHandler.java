/*
 * Single-click dispatcher for Three_Element_Activity. Each of the four option views opens
 * AgreeMentActivity with its own flag string in a Bundle. The submit button calls
 * submitVerification only while agreeCheckBox is ticked.
 */
package com.sylador.creditcard.activity.diy;

import android.os.Bundle;
import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.agreements.AgreeMentActivity;
import com.sylador.creditcard.util.SingleClickListener;

class ThreeElementClickHandler extends SingleClickListener {

	final Three_Element_Activity activity;

	ThreeElementClickHandler(Three_Element_Activity threeElementActivity) {
		activity = threeElementActivity;
	}

	@Override
	public void onSingleClick(View v) {
		switch (v.getId()) {
		case R.id.first_options: {
			// Each case builds its own Bundle inside braces, so the local name can be reused in
			// every case.
			Bundle bundle = new Bundle();
			bundle.putString("flag", "onlineapply_notice");
			AgreeMentActivity.start(activity, bundle);
		}
			break;
		case R.id.second_options: {
			Bundle bundle = new Bundle();
			bundle.putString("flag", "card_rules");
			AgreeMentActivity.start(activity, bundle);
		}
			break;
		case R.id.third_options: {
			Bundle bundle = new Bundle();
			bundle.putString("flag", "card_agree");
			AgreeMentActivity.start(activity, bundle);
		}
			break;
		case R.id.fourth_options: {
			Bundle bundle = new Bundle();
			bundle.putString("flag", "picupload_notice");
			AgreeMentActivity.start(activity, bundle);
		}
			break;
		case R.id.diy_real_submitButton: {
			// With the box unticked, the tap does nothing and shows no message to the user.
			if (activity.agreeCheckBox.isChecked()) {
				activity.submitVerification();
			}
		}
			break;
		default:
			break;
		}
	}
}
