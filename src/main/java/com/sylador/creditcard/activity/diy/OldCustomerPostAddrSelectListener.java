/*
 * Turns the card mailing-address choice into a code under PostADDR in OptionCodeTable.formData.
 * 单位地址 (work-unit address) becomes 2 and 住宅地址 (residence address) becomes 1. Any other label
 * writes nothing, leaving an earlier value in place.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;

class OldCustomerPostAddrSelectListener implements AdapterView.OnItemSelectedListener {

	final OldCustomerActivity activity;

	OldCustomerPostAddrSelectListener(OldCustomerActivity oldCustomerActivity) {
		activity = oldCustomerActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// 寄卡地址
		String addr = (String) parent.getItemAtPosition(position);
		if (addr.equals("单位地址")) {
			OptionCodeTable.formData.put("PostADDR", "2");
		} else if (addr.equals("住宅地址")) {
			OptionCodeTable.formData.put("PostADDR", "1");
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}
}
