/*
 * Opens the detail of a tapped waterfall image. It reads the item's "GLOBAL_ID" through the list's
 * adapter and shows the host activity's loading dialog. It then sends an image info request, whose
 * result DiyHomeImageInfoCallback handles.
 */
package com.sylador.creditcard.activity.diy.home;

import android.view.View;
import android.widget.Adapter;

import com.sylador.creditcard.request.ImageInfoRequest;
import com.huewu.pla.lib.internal.PLA_AdapterView;

import java.util.Map;

class ImageItemClickListener implements PLA_AdapterView.OnItemClickListener {
    final DiyHomeFragment fragment;

    ImageItemClickListener(DiyHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(PLA_AdapterView<?> parent, View view, int position,
            long id) {
        String globalId = (String) ((Map) ((Adapter) parent
                .getAdapter()).getItem(position)).get("GLOBAL_ID");
        fragment.activity.showLoading();
        new ImageInfoRequest(globalId).sendAsync(fragment.activity, new DiyHomeImageInfoCallback(this));
    }
}
