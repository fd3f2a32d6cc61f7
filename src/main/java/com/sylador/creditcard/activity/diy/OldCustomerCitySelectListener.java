/*
 * Second step of the province, city and district cascade on OldCustomerActivity. A city pick
 * records its name under 市 in OptionCodeTable.formData, keeps its code as cityIndex and reloads
 * the district spinner from dbManager. It reaches the activity through the province listener that
 * created it.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import com.sylador.creditcard.util.AppUtils;

import java.util.List;
import java.util.Map;

class OldCustomerCitySelectListener implements AdapterView.OnItemSelectedListener {

	final OldCustomerProvinceSelectListener provinceListener;
	private final List cities;

	OldCustomerCitySelectListener(OldCustomerProvinceSelectListener oldCustomerProvinceSelectListener, List cityList) {
		provinceListener = oldCustomerProvinceSelectListener;
		cities = cityList;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		Map<String, String> map = (Map<String, String>) cities.get(position);
		String city = map.get("name");   //取得所选的城市
		OptionCodeTable.formData.put("市", city);

		// The code must be a decimal integer string, or parseInt throws NumberFormatException.
		provinceListener.activity.cityIndex = Integer.parseInt(map.get("code"));
		List<Map<String, String>> options = provinceListener.activity.dbManager.queryIdissplPlaceByCityId(map.get("code"));
		SimpleAdapter adapter = AppUtils.createStringMapAdapter(provinceListener.activity, options, new String[] { "name" });
		provinceListener.activity.districtSpinner.setAdapter(adapter);
		// The district listener is given this same options list, so its positions index these
		// rows.
		provinceListener.activity.districtSpinner.setOnItemSelectedListener(new OldCustomerDistrictSelectListener(this, options));
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}
}
