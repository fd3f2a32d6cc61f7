/*
 * Reacts to the card-type spinner by rewriting the shared form's "GetCardFlag" and choosing which
 * site and area widgets are visible. For some choices it starts a short-lived thread that only
 * posts message 0 or 1 to the activity's handler. CreateCardHandler turns those messages into
 * loadSites or loadAreas.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;

class CardTypeSelectListener implements AdapterView.OnItemSelectedListener {
    final CreateCardChooseActivity activity;

    CardTypeSelectListener(CreateCardChooseActivity createCardChooseActivity) {
        this.activity = createCardChooseActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
        // The counter-pickup entry ("柜台领卡") sets GetCardFlag to "1" and, through
        // ShowLoadingRunnable's message 0, loads sites.
        if (((String) adapterView.getItemAtPosition(position)).equals("柜台领卡")) {
            this.activity.siteLabel.setText("领卡网点");
            this.activity.rowLayout.setVisibility(View.VISIBLE);
            this.activity.hintText.setVisibility(View.GONE);
            this.activity.areaSpinner.setVisibility(View.GONE);
            OptionCodeTable.formData.put("GetCardFlag", "1");
            new Thread(new ShowLoadingRunnable(this)).start();
            return;
        }
        // Every other entry sets GetCardFlag to "2". New customers (CustomerFlag "0") get the city
        // pickers and an area load, and everyone else has the row hidden. CustomerFlag must
        // already be in formData, or toString throws.
        this.activity.siteLabel.setText("常住城市");
        OptionCodeTable.formData.put("GetCardFlag", "2");
        if (OptionCodeTable.formData.get("CustomerFlag").toString().equals("0")) {
            this.activity.hintText.setVisibility(View.VISIBLE);
            this.activity.siteSpinner.setVisibility(View.VISIBLE);
            this.activity.areaSpinner.setVisibility(View.VISIBLE);
            new Thread(new HideLoadingRunnable(this)).start();
            return;
        }
        this.activity.rowLayout.setVisibility(View.GONE);
        this.activity.hintText.setVisibility(View.GONE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
