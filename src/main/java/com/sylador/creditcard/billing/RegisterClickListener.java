/*
 * Routes taps on the password-setting screen: the code button requests an SMS code and the next
 * button submits the registration; other view ids do nothing.
 */
package com.sylador.creditcard.billing;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class RegisterClickListener extends SingleClickListener {

	final PasswordSettingFragment fragment;
	RegisterClickListener(PasswordSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSingleClick(View v) {
		switch(v.getId()) {
		case R.id.code_button:
			fragment.requestSmsCode();
			break;
		case R.id.password_next_button:
			fragment.submitRegister();
			break;
	     default:
		 break;

		}
	}

}
