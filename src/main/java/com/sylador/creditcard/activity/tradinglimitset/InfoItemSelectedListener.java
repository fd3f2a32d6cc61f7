/*
 * Keeps the limit details in step with a selector. Each selection looks up the map at the same
 * position in the activity's orgList and passes it to bindLimitInfo.
 */
package com.sylador.creditcard.activity.tradinglimitset;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class InfoItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final PaymentLimitInfoActivity outerActivity;

    InfoItemSelectedListener(PaymentLimitInfoActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position must be valid in orgList, so the selector's items must follow the order of
        // orgList.
        Map selectedMap = outerActivity.orgList.get(position);
        outerActivity.bindLimitInfo(selectedMap);
    }

    /**
     * When the selection is cleared, the last bound values stay on screen.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
