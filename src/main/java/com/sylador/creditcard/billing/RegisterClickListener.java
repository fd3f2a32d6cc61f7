package com.sylador.creditcard.billing;

import android.view.View;

import com.sylador.creditcard.util.SingleClickListener;

class RegisterClickListener extends SingleClickListener {

	final RegisterFragment fragment;
	RegisterClickListener(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSingleClick(View v) {
		switch(v.getId()) {
		case 2131100663:
			fragment.requestSmsCode();
			break;
		case 2131100664:
			fragment.submitRegister();
			break;
	     default:
		 break;

		}
	}

}
