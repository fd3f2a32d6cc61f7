/*
 * Writes the selected company kind label into the shared form map under CPY_kind each time the
 * spinner selection changes.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;

class CompanyKindSelectListener implements AdapterView.OnItemSelectedListener {
    final NewCustomer2Activity activity;

    CompanyKindSelectListener(NewCustomer2Activity newCustomer2Activity) {
        this.activity = newCustomer2Activity;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String val = (String) adapterView.getItemAtPosition(position);
        // Keeps the display label; its code sits in OptionCodeTable under CPY_kind followed by the
        // label.
        OptionCodeTable.formData.put("CPY_kind", val);
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
