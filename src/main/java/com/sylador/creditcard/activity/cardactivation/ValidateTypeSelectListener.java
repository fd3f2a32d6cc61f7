/*
 * Stores the "Type" value of the row at the chosen position of CardValidateActivity's typeList as
 * selectedType; the position must index that same list.
 */
package com.sylador.creditcard.activity.cardactivation;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class ValidateTypeSelectListener implements AdapterView.OnItemSelectedListener {

	final CardValidateActivity activity;

	ValidateTypeSelectListener(CardValidateActivity context) {
		activity = context;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		Map selected = activity.typeList.get(position);
		activity.selectedType = (String) selected.get("Type");
	}

	/**
	 * Leaves the previous selectedType unchanged.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
