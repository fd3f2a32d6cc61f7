/*
 * Refills the city spinner whenever a province is picked. It looks up that province's cities in
 * the local database by the province's "code" value, shows their names, and attaches a new
 * CitySelectedListener over the same city list.
 */
package com.sylador.creditcard.activity.insurance;

import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import com.sylador.creditcard.util.AppUtils;

import java.util.List;
import java.util.Map;

class ProvinceSelectedListener implements AdapterView.OnItemSelectedListener {
	final InsuranceCheakActivity activity;
	private final List provinces;

	ProvinceSelectedListener(InsuranceCheakActivity insuranceCheckActivity, List provinces) {
		this.activity = insuranceCheckActivity;
		this.provinces = provinces;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
		Map province = (Map) provinces.get(position);
		String provinceName = (String) province.get("name");
		List<Map<String, String>> cities = activity.dbManager.queryAllareaCityByProvIdIns((String) province.get("code"));
		SimpleAdapter cityAdapter = AppUtils.createStringMapAdapter(activity,
				cities, new String[] { "name" });
		activity.citySpinner.setAdapter(cityAdapter);
		// A fresh listener for each province keeps city positions in step with the list just
		// shown. cityCode keeps its previous value until the city spinner reports a selection from
		// the new list.
		activity.citySpinner.setOnItemSelectedListener(new CitySelectedListener(
				this, cities));
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

}
