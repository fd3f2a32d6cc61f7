/*
 * Records the selected label under folkRelation in the shared form map; OptionCodeTable maps
 * folkRelation followed by the label to codes 1 to 4.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;

class FolkRelationSelectListener implements AdapterView.OnItemSelectedListener {
    final NewCustomer3Activity activity;

    FolkRelationSelectListener(NewCustomer3Activity newCustomer3Activity) {
        this.activity = newCustomer3Activity;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String val = (String) adapterView.getItemAtPosition(position);
        OptionCodeTable.formData.put("folkRelation", val);
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
