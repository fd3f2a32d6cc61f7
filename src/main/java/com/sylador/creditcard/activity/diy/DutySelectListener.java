/*
 * Stores the selected duty label in the shared form map under duty on each spinner selection;
 * OptionCodeTable holds its code under duty followed by the label.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;

class DutySelectListener implements AdapterView.OnItemSelectedListener {
    final NewCustomer2Activity activity;

    DutySelectListener(NewCustomer2Activity newCustomer2Activity) {
        this.activity = newCustomer2Activity;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String val = (String) adapterView.getItemAtPosition(position);
        OptionCodeTable.formData.put("duty", val);
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
