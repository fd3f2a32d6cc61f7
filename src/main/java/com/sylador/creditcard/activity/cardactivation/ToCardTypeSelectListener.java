/*
 * Copies the chosen spinner row's "Code" into idType and its "Des" into idDes; the position
 * indexes idTypes, the same list that backs the adapter.
 */
package com.sylador.creditcard.activity.cardactivation;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class ToCardTypeSelectListener implements AdapterView.OnItemSelectedListener {

	final ToCardActivity activity;

	ToCardTypeSelectListener(ToCardActivity context) {
		activity = context;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		Map selected = activity.idTypes.get(position);
		activity.idType = (String) selected.get("Code");
		activity.idDes = (String) selected.get("Des");
	}

	/**
	 * Keeps the last chosen idType and idDes.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
