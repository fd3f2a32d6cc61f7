/*
 * Records the selected label under houseCdt in the shared form map, overwriting any earlier
 * choice; OptionCodeTable maps houseCdt followed by the label to codes 1 to 7.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;

class HouseCdtSelectListener implements AdapterView.OnItemSelectedListener {
    final NewCustomer2Activity activity;

    HouseCdtSelectListener(NewCustomer2Activity newCustomer2Activity) {
        this.activity = newCustomer2Activity;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String val = (String) adapterView.getItemAtPosition(position);
        OptionCodeTable.formData.put("houseCdt", val);
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
