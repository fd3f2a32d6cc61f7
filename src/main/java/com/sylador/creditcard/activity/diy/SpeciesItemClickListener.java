/*
 * A waterfall tile click reads "GLOBAL_ID" from the adapter's map at that position, shows the
 * loading dialog, and sends an async ImageInfoRequest. ImageDetailCallback handles the reply and
 * closes that dialog.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

import com.sylador.creditcard.request.ImageInfoRequest;
import com.huewu.pla.lib.internal.PLA_AdapterView;

import java.util.Map;

class SpeciesItemClickListener implements PLA_AdapterView.OnItemClickListener {
    final DIYSpeciesActivity activity;

    SpeciesItemClickListener(DIYSpeciesActivity dIYSpeciesActivity) {
        this.activity = dIYSpeciesActivity;
    }

    @Override
    public void onItemClick(PLA_AdapterView<?> pLA_AdapterView, View view, int position, long j) {
        String globalId = (String) ((Map) this.activity.waterfallList.getAdapter().getItem(position)).get("GLOBAL_ID");
        this.activity.showLoadingDialog();
        new ImageInfoRequest(globalId).sendAsync(this.activity, new ImageDetailCallback(this));
    }
}
