/*
 * Second link of the province, city and district spinner chain. When a city is picked, it records
 * the city name, stores the city's numeric code on the activity, loads that city's districts from
 * the database, and rebinds the district spinner with a new DistrictSelectListener.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;

import com.sylador.creditcard.util.AppUtils;

import java.util.List;
import java.util.Map;

class CitySelectListener implements AdapterView.OnItemSelectedListener {
    final ProvinceSelectListener parent;
    private final List cityList;

    CitySelectListener(ProvinceSelectListener provinceSelectListener, List cityList) {
        this.parent = provinceSelectListener;
        this.cityList = cityList;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Map map = (Map) this.cityList.get(position);
        String name = (String) map.get("name");
        OptionCodeTable.formData.put("市", name);
        // Integer.parseInt throws NumberFormatException if the stored code is not a decimal
        // integer.
        this.parent.activity.selectedCity = Integer.parseInt((String) map.get("code"));
        List areaList = this.parent.activity.dbManager.queryAllareaAreaByCityId((String) map.get("code"));
        // The adapter and the listener are rebuilt from the same areaList, so the district
        // listener's positions match the rows the spinner shows.
        this.parent.activity.areaPopupSpinner.setAdapter(AppUtils.createStringMapAdapter(this.parent.activity, areaList, new String[]{"name"}));
        this.parent.activity.areaPopupSpinner.setOnItemSelectedListener(new DistrictSelectListener(this, areaList));
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
