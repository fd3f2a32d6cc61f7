/*
 * Records the selected duty label, exactly as shown in the spinner, under the duty key of the
 * shared OptionCodeTable.formData map. The item is cast to String, so the spinner's adapter must
 * supply strings.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;

class OldCustomerDutySelectListener implements AdapterView.OnItemSelectedListener {

	final OldCustomerActivity activity;

	OldCustomerDutySelectListener(OldCustomerActivity oldCustomerActivity) {
		activity = oldCustomerActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		String duty = (String) parent.getItemAtPosition(position);
		OptionCodeTable.formData.put("duty", duty);
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}
}
