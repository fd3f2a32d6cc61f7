/*
 * First step of the region cascade on OldCustomerActivity. A province pick stores its name under 省
 * in OptionCodeTable.formData and keeps its code as provinceIndex. It then loads that province's
 * cities into citySpinner through dbManager.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.MessageUtil;

import java.util.List;
import java.util.Map;

class OldCustomerProvinceSelectListener implements AdapterView.OnItemSelectedListener {

	final OldCustomerActivity activity;
	private final List provinces;

	OldCustomerProvinceSelectListener(OldCustomerActivity oldCustomerActivity, List provinceList) {
		activity = oldCustomerActivity;
		provinces = provinceList;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		Map<String, String> map = (Map<String, String>) provinces.get(position);
		String pro = map.get("name"); //取得所选的省份
		OptionCodeTable.formData.put("省", pro);

		MessageUtil.logTagged("tt", pro + "");
		// The code must parse as a decimal int, although the unparsed string is what serves as the
		// database key.
		activity.provinceIndex = Integer.parseInt(map.get("code"));
		List<Map<String, String>> options = activity.dbManager.queryIdissplCityByProvId(map.get("code"));
		SimpleAdapter adapter = AppUtils.createStringMapAdapter(activity, options, new String[] { "name" });
		activity.citySpinner.setAdapter(adapter);
		// A new city listener holds these options and this listener; the city and district steps
		// reach the activity through it.
		activity.citySpinner.setOnItemSelectedListener(new OldCustomerCitySelectListener(this, options));
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}
}
