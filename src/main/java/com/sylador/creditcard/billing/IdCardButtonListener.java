/*
 * Routes clicks on the ID card form to its submit action. Only the submit button's id reaches
 * IdCardFragment.submit, and clicks from any other view are ignored.
 */
package com.sylador.creditcard.billing;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class IdCardButtonListener extends SingleClickListener {
	final IdCardFragment owner;

	IdCardButtonListener(IdCardFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSingleClick(View v) {
		switch (v.getId()) {
		case R.id.id_card_submit_button:
			this.owner.submit();
		}
	}
}
