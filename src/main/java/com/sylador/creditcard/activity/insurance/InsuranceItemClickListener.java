/*
 * Handles a tap on a row of the insurance list. It stores that row's "ins_argement_name" and
 * "ins_id" values as strings on the activity, then starts the check request.
 */
package com.sylador.creditcard.activity.insurance;

import android.view.View;
import android.widget.AdapterView;

import com.sylador.creditcard.util.SingleItemClickListener;

import java.util.Map;

class InsuranceItemClickListener extends SingleItemClickListener {
	private final GetInsuranceActivity activity;

	InsuranceItemClickListener(GetInsuranceActivity getInsuranceActivity) {
		this.activity = getInsuranceActivity;
	}

	@Override
	public void onSingleItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The position indexes insuranceList because the list's adapter was built on that same
		// list.
		Map map = activity.insuranceList.get(position);
		activity.insuranceName = map.get("ins_argement_name").toString();
		activity.insuranceId = map.get("ins_id").toString();
		activity.requestInsurance();
	}
}
