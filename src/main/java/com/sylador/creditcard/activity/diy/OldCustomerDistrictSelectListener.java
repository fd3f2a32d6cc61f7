/*
 * Last step of the region cascade. A district pick stores its name under 区 and its code under
 * CAORGNO in OptionCodeTable.formData. It also keeps the code as the activity's districtIndex,
 * which it reaches through the city and province listeners.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;
import java.util.Map;

class OldCustomerDistrictSelectListener implements AdapterView.OnItemSelectedListener {

	final OldCustomerCitySelectListener cityListener;
	private final List districts;

	OldCustomerDistrictSelectListener(OldCustomerCitySelectListener oldCustomerCitySelectListener, List districtList) {
		cityListener = oldCustomerCitySelectListener;
		districts = districtList;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		Map<String, String> map = (Map<String, String>) districts.get(position);
		String district = map.get("name");
		// parseInt runs before the map writes, so a non-numeric code throws before anything is
		// stored.
		cityListener.provinceListener.activity.districtIndex = Integer.parseInt(map.get("code"));

		OptionCodeTable.formData.put("区", district);
		OptionCodeTable.formData.put("CAORGNO", map.get("code"));
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}
}
