/*
 * Records the city the user picks in the city spinner as the activity's cityCode, which
 * submitApplication later sends with the insurance info request.
 */
package com.sylador.creditcard.activity.insurance;

import android.view.View;
import android.widget.AdapterView;

import com.sylador.creditcard.util.MessageUtil;

import java.util.List;
import java.util.Map;

class CitySelectedListener implements AdapterView.OnItemSelectedListener {
	/**
	 * This is the same list the city adapter was built from, so a spinner position indexes the
	 * matching row map, with its "name" and "code".
	 */
	private final List cities;
	final ProvinceSelectedListener parent;

	CitySelectedListener(ProvinceSelectedListener provinceSelectedListener, List cities) {
		this.parent = provinceSelectedListener;
		this.cities = cities;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
		Map city = (Map) cities.get(position);
		String cityName = (String) city.get("name");
		// cityCode stays null until a city is selected, and each new selection overwrites it.
		this.parent.activity.cityCode = (String) city.get("code");
		MessageUtil.logTagged("ff", cityName);
		MessageUtil.logTagged("ff", this.parent.activity.cityCode);
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}
}
