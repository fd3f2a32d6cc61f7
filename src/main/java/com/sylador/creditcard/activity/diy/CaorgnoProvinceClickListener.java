/*
 * Handles a tap in the province list of CaorgnoActivity. It puts the province name into the
 * activity's intent as the pro extra and shows the name in a toast. It then fills cityList with
 * that province's cities, queried from dbManager by province code.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.sylador.creditcard.R;

import java.util.List;
import java.util.Map;

class CaorgnoProvinceClickListener implements AdapterView.OnItemClickListener {

	final CaorgnoActivity activity;
	private final List provinces;

	CaorgnoProvinceClickListener(CaorgnoActivity caorgnoActivity, List provinceList) {
		activity = caorgnoActivity;
		provinces = provinceList;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map<String, String> map = (Map<String, String>) provinces.get(position);
		String pro = map.get("name"); //取得所选的省份
		activity.intent.putExtra("pro", pro);
		Toast.makeText(activity, pro, Toast.LENGTH_SHORT).show();
		List<Map<String, String>> options = activity.dbManager.queryIdissplCityByProvId(map.get("code"));
		SimpleAdapter adapter = new SimpleAdapter(activity, options, R.layout.simple_list_item_1, new String[] { "name" }, new int[] { R.id.text1 });
		activity.cityList.setAdapter(adapter);
		// The city listener gets this same options list, so a city tap's position indexes the
		// cities just loaded.
		activity.cityList.setOnItemClickListener(new CityClickListener(this, options));
	}
}
