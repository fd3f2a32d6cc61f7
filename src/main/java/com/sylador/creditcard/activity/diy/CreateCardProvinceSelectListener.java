/*
 * First level of the province-to-city spinner cascade. Picking a province stores its name under
 * the form's "省" key, queries its cities by the province "code", and rebuilds the area spinner.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;

import com.sylador.creditcard.util.AppUtils;

import java.util.List;
import java.util.Map;

class CreateCardProvinceSelectListener implements AdapterView.OnItemSelectedListener {
    final CreateCardChooseActivity activity;
    private final List provinces;

    CreateCardProvinceSelectListener(CreateCardChooseActivity createCardChooseActivity, List list) {
        this.activity = createCardChooseActivity;
        this.provinces = list;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
        // The row's "name" is the value shown to the user and stored in the form; its "code"
        // serves only as the key for the city query.
        Map map = (Map) this.provinces.get(position);
        OptionCodeTable.formData.put("省", (String) map.get("name"));
        List<Map<String, String>> queryAllareaCityByProvId = this.activity.dbManager.queryAllareaCityByProvId((String) map.get("code"));
        // The adapter and listener are replaced together, so CreateCardCitySelectListener indexes the same
        // city list the spinner shows.
        this.activity.areaSpinner.setAdapter(AppUtils.createStringMapAdapter(this.activity, queryAllareaCityByProvId, new String[]{"name"}));
        this.activity.areaSpinner.setOnItemSelectedListener(new CreateCardCitySelectListener(this, queryAllareaCityByProvId));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
