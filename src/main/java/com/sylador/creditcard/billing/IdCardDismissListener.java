/*
 * Closes the ID card fragment's message dialog on click. showMessage builds that dialog with this
 * listener, so the dialog exists by the time this runs.
 */
package com.sylador.creditcard.billing;

import android.view.View;

class IdCardDismissListener implements View.OnClickListener {
	final IdCardFragment owner;

	IdCardDismissListener(IdCardFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		this.owner.messageDialog.dismiss();
	}
}
