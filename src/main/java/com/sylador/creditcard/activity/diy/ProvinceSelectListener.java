/*
 * First link of the province, city and district spinner chain. On a province pick it records the
 * name in the shared form map, stores the numeric code on the activity, and queries that
 * province's cities. It then rebinds the city spinner with a CitySelectListener that keeps a
 * reference back to this listener.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;

import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.MessageUtil;

import java.util.List;
import java.util.Map;

class ProvinceSelectListener implements AdapterView.OnItemSelectedListener {
    final NewCustomer3Activity activity;
    private final List provinceList;

    ProvinceSelectListener(NewCustomer3Activity newCustomer3Activity, List provinceList) {
        this.activity = newCustomer3Activity;
        this.provinceList = provinceList;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Map map = (Map) this.provinceList.get(position);
        String name = (String) map.get("name");
        OptionCodeTable.formData.put("省", name);
        MessageUtil.logTagged("tt", name + "");
        // parseInt throws NumberFormatException if the stored code is not a decimal integer.
        this.activity.selectedProvince = Integer.parseInt((String) map.get("code"));
        List cityList = this.activity.dbManager.queryAllareaCityByProvId((String) map.get("code"));
        this.activity.citySpinner.setAdapter(AppUtils.createStringMapAdapter(this.activity, cityList, new String[]{"name"}));
        // The new CitySelectListener reaches the activity through this listener's activity field,
        // so every level of the chain works on one activity.
        this.activity.citySpinner.setOnItemSelectedListener(new CitySelectListener(this, cityList));
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
