package com.sylador.creditcard.billing;

import android.view.View;

class RegisterDismissListener2 implements View.OnClickListener {
	final RegisterFragment2 owner;

	RegisterDismissListener2(RegisterFragment2 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		this.owner.messageDialog.dismiss();
	}
}
