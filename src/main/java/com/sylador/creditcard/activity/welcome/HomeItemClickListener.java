/*
 * Handles taps on home ad banners. It shows the loading dialog, reads the tapped adapter item as a
 * map and sends an asynchronous ad query by its GLOBAL_ID. The callback receives both this
 * listener and the item map, and it closes the dialog when the reply arrives.
 */
package com.sylador.creditcard.activity.welcome;

import android.view.View;
import android.widget.AdapterView;

import com.sylador.creditcard.request.AdvertByIdQuery;
import com.sylador.creditcard.util.SingleItemClickListener;

import java.util.Map;

class HomeItemClickListener extends SingleItemClickListener {

	final HomeAcitvity activity;
	
	HomeItemClickListener(HomeAcitvity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSingleItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// 广告图点击
		activity.showLoadingDialog();
		Map<String, Object> map = (Map<String, Object>) parent.getAdapter()
				.getItem(position);
		String global_id = (String) map.get("GLOBAL_ID");
		AdvertByIdQuery query = new AdvertByIdQuery(global_id);
		query.sendAsync(activity, new HomeAdRequestCallback(this, map));
	}
	
}
