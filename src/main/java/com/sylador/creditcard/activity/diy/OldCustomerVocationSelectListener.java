/*
 * Stores the selected vocation label under CPY_vocation in OptionCodeTable.formData. It shows
 * occupationRow only when the label is exactly 其他 (other) and hides it for any other choice.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;

class OldCustomerVocationSelectListener implements AdapterView.OnItemSelectedListener {

	final OldCustomerActivity activity;

	OldCustomerVocationSelectListener(OldCustomerActivity oldCustomerActivity) {
		activity = oldCustomerActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		String vocation = (String) parent.getItemAtPosition(position);
		OptionCodeTable.formData.put("CPY_vocation", vocation);
		// Calling equals on the constant means a null label cannot throw here.
		if ("其他".equals(vocation)) {
			activity.occupationRow.setVisibility(View.VISIBLE);
		} else {
			activity.occupationRow.setVisibility(View.GONE);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}
}
