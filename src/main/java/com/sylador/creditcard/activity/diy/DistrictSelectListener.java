/*
 * Last link of the province, city and district chain. CitySelectListener builds it for one city's
 * district list. On each pick it stores the district's numeric code on the activity and puts the
 * district's name and code into the shared form map.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;
import java.util.Map;

class DistrictSelectListener implements AdapterView.OnItemSelectedListener {
    final CitySelectListener parent;
    private final List areaList;

    DistrictSelectListener(CitySelectListener citySelectListener, List areaList) {
        this.parent = citySelectListener;
        this.areaList = areaList;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Map map = (Map) this.areaList.get(position);
        String name = (String) map.get("name");
        // Reaches the activity through both parent listeners; parseInt throws
        // NumberFormatException on a non-numeric code.
        this.parent.parent.activity.selectedArea = Integer.parseInt((String) map.get("code"));
        OptionCodeTable.formData.put("区", name);
        OptionCodeTable.formData.put("code", map.get("code"));
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
