/*
 * Records the chosen reminder type from activity.typeList at the spinner position, casting the
 * row's type value to String.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class AlarmTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final AlarmActivity activity;

    AlarmTypeSelectedListener(AlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        Map temp = activity.typeList.get(arg2);
        activity.type = (String) temp.get("type");
        // spare holds the raw position beside the type string; picking the third row sets spare to
        // 2.
        activity.spare = arg2;
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
