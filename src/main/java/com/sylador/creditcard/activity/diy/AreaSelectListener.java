/*
 * Spinner listener for a district list that, on each selection, copies the chosen entry's code and
 * name into the shared form map under the keys code and 区.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;

import com.sylador.creditcard.util.MessageUtil;

import java.util.List;
import java.util.Map;

class AreaSelectListener implements AdapterView.OnItemSelectedListener {
    final NewCustomer3Activity activity;
    private final List areaList;

    AreaSelectListener(NewCustomer3Activity newCustomer3Activity, List areaList) {
        this.activity = newCustomer3Activity;
        this.areaList = areaList;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter position indexes areaList directly, so this must be the same list, in the
        // same order, that backs the spinner.
        Map map = (Map) this.areaList.get(position);
        String areaName = (String) map.get("name");
        OptionCodeTable.formData.put("code", map.get("code"));
        OptionCodeTable.formData.put("区", map.get("name"));
        MessageUtil.logTagged("tt", areaName + "");
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
