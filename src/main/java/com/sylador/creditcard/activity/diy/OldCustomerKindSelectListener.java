/*
 * Copies the selected label straight into OptionCodeTable.formData under CPY_kind. Items must be
 * Strings for the cast to succeed, and clearing the selection leaves the last stored value.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;

class OldCustomerKindSelectListener implements AdapterView.OnItemSelectedListener {

	final OldCustomerActivity activity;

	OldCustomerKindSelectListener(OldCustomerActivity oldCustomerActivity) {
		activity = oldCustomerActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		String kind = (String) parent.getItemAtPosition(position);
		OptionCodeTable.formData.put("CPY_kind", kind);
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}
}
