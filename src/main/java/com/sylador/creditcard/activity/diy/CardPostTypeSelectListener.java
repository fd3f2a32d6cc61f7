/*
 * Stores the selected card post type label in the shared form map under CardPostType, replacing
 * any earlier choice.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;

class CardPostTypeSelectListener implements AdapterView.OnItemSelectedListener {
    final NewCustomer3Activity activity;

    CardPostTypeSelectListener(NewCustomer3Activity newCustomer3Activity) {
        this.activity = newCustomer3Activity;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String val = (String) adapterView.getItemAtPosition(position);
        // The label is stored as displayed; OptionCodeTable holds its code under CardPostType
        // followed by the label.
        OptionCodeTable.formData.put("CardPostType", val);
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
