/*
 * Stores the selected vocation label under CPY_vocation and shows the remark row only when the
 * label is 其他.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;

class VocationSelectListener implements AdapterView.OnItemSelectedListener {
    final NewCustomer2Activity activity;

    VocationSelectListener(NewCustomer2Activity newCustomer2Activity) {
        this.activity = newCustomer2Activity;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String val = (String) adapterView.getItemAtPosition(position);
        OptionCodeTable.formData.put("CPY_vocation", val);
        if ("其他".equals(val)) {
            this.activity.vocationRemarkRow.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE takes the row out of layout, so no blank space is left
            // where it was.
            this.activity.vocationRemarkRow.setVisibility(View.GONE);
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
