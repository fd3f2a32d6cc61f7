/*
 * CreateCardProvinceSelectListener installs this on the area spinner with the chosen province's
 * city list. Each selection writes into the static OptionCodeTable.formData and overwrites the
 * previous city.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;
import java.util.Map;

/**
 * Stores the chosen city's name under "市" and its code as BranchCode.
 */
class CreateCardCitySelectListener implements AdapterView.OnItemSelectedListener {
    final CreateCardProvinceSelectListener owner;
    private final List cities;

    CreateCardCitySelectListener(CreateCardProvinceSelectListener provinceSelectListener, List list) {
        this.owner = provinceSelectListener;
        this.cities = list;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
        // position indexes cities, the same list that backs the spinner's adapter.
        Map map = (Map) this.cities.get(position);
        OptionCodeTable.formData.put("市", (String) map.get("name"));
        // The code goes in as the map's raw value, without a cast.
        OptionCodeTable.formData.put("BranchCode", map.get("code"));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
