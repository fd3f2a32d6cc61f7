/*
 * Final step of a cascading region picker: a district click stores that row's "name" as the "area"
 * extra on the activity's shared result intent, returns it with result code 20, and closes the
 * activity.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;
import java.util.Map;

class AreaClickListener implements AdapterView.OnItemClickListener {
    final CityClickListener parent;
    /**
     * CityClickListener passes the same list it gives the district adapter, so the click position
     * finds the row that was tapped.
     */
    private final List areas;

    AreaClickListener(CityClickListener cityClickListener, List list) {
        this.parent = cityClickListener;
        this.areas = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        this.parent.picker.activity.intent.putExtra("area", (String) ((Map) this.areas.get(position)).get("name"));
        this.parent.picker.activity.setResult(20, this.parent.picker.activity.intent);
        this.parent.picker.activity.finish();
    }
}
