/*
 * Stores the selected education label under education in the shared form map. Unlike the other
 * categories, OptionCodeTable keys education labels without a prefix.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;

class EducationSelectListener implements AdapterView.OnItemSelectedListener {
    final NewCustomer2Activity activity;

    EducationSelectListener(NewCustomer2Activity newCustomer2Activity) {
        this.activity = newCustomer2Activity;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String val = (String) adapterView.getItemAtPosition(position);
        OptionCodeTable.formData.put("education", val);
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
