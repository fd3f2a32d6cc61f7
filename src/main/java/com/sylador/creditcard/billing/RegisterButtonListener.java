/*
 * Forwards each click it receives, from any view, to CardRegistrationFragment.submitRegister.
 */
package com.sylador.creditcard.billing;

import android.view.View;

import com.sylador.creditcard.util.SingleClickListener;

class RegisterButtonListener extends SingleClickListener {
	final CardRegistrationFragment owner;

	RegisterButtonListener(CardRegistrationFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSingleClick(View v) {
		this.owner.submitRegister();
	}
}
