/*
 * Keeps the registration fragment's selectedCode in step with a spinner by reading the "Code"
 * value of the chosen entry in the owner's codeItems.
 */
package com.sylador.creditcard.billing;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class CodeSpinnerListener implements AdapterView.OnItemSelectedListener {
	final CardRegistrationFragment owner;

	CodeSpinnerListener(CardRegistrationFragment owner) {
		this.owner = owner;
	}

	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
		// The position indexes codeItems directly, so the spinner's adapter has to be built from
		// that same list in the same order.
		Map<String, String> item = this.owner.codeItems.get(position);
		this.owner.selectedCode = item.get("Code");
	}

	/**
	 * Clearing the selection leaves selectedCode at its last value.
	 */
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
