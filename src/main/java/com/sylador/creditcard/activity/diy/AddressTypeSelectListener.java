/*
 * Reacts to the address-type spinner of NewCustomer3Activity. It stores the chosen label under
 * PostADDR in the shared OptionCodeTable.formData map, then relabels the address fields for a
 * work-unit or a residence address.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;

import com.sylador.creditcard.R;

class AddressTypeSelectListener implements AdapterView.OnItemSelectedListener {

	final NewCustomer3Activity activity;

	AddressTypeSelectListener(NewCustomer3Activity newCustomer3Activity) {
		activity = newCustomer3Activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		String addrType = (String) parent.getItemAtPosition(position);
		OptionCodeTable.formData.put("PostADDR", addrType);

		// Matching is by substring, so any label containing 单位 (work unit) takes the first branch.
		// A label with neither word leaves the earlier tip, labels and hint unchanged.
		if (addrType.contains("单位")) {
			activity.tipText.setText(activity.getResources().getString(R.string.unit_access_tip_text));
			activity.addrTypeText.setText("单位所在地:");
			activity.unitAddrLabel.setText("单位地址:");
			activity.addressEdit.setHint("请输入单位详细地址");
		} else if (addrType.contains("住宅")) {
			activity.tipText.setText(activity.getResources().getString(R.string.res_access_tip_text));
			activity.addrTypeText.setText("住宅所在地:");
			activity.unitAddrLabel.setText("住宅地址:");
			activity.addressEdit.setHint("请输入住宅详细地址");
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}
}
