/*
 * Middle step of the region picker: a city click records the city name on the result intent and
 * shows it in a toast. It then queries that city's districts by its "code" and rebinds the
 * district list, so the next click reaches AreaClickListener.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.sylador.creditcard.R;

import java.util.List;
import java.util.Map;

class CityClickListener implements AdapterView.OnItemClickListener {
    final CaorgnoProvinceClickListener picker;
    private final List cities;

    CityClickListener(CaorgnoProvinceClickListener caorgnoProvinceClickListener, List list) {
        this.picker = caorgnoProvinceClickListener;
        this.cities = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        Map map = (Map) this.cities.get(position);
        String str = (String) map.get("name");
        this.picker.activity.intent.putExtra("city", str);
        Toast.makeText(this.picker.activity, str, 0).show();
        // The adapter and AreaClickListener get the same query result, so a district click
        // position indexes exactly the row shown; an empty result leaves nothing to click.
        List<Map<String, String>> queryIdissplPlaceByCityId = this.picker.activity.dbManager.queryIdissplPlaceByCityId((String) map.get("code"));
        this.picker.activity.districtList.setAdapter(new SimpleAdapter(this.picker.activity, queryIdissplPlaceByCityId, R.layout.spinner_item_diy, new String[]{"name"}, new int[]{R.id.spinner_item}));
        this.picker.activity.districtList.setOnItemClickListener(new AreaClickListener(this, queryIdissplPlaceByCityId));
    }
}
