/*
 * Opens an image's details when a list cell is tapped. It reads the item at the reported position
 * from the list's own adapter, and each item must be a Map holding a GLOBAL_ID string.
 */
package com.sylador.creditcard.activity.diy.home;

import android.view.View;
import android.widget.Adapter;

import com.huewu.pla.lib.internal.PLA_AdapterView;

import java.util.Map;

class ItemClickListener implements PLA_AdapterView.OnItemClickListener {

	final HomeFragment fragment;

	ItemClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(PLA_AdapterView<?> parent, View view,
			int position, long mId) {
		Adapter adapter = (Adapter) parent.getAdapter();

		Map map = (Map) adapter.getItem(position);
		fragment.loadImageInfo((String) map.get("GLOBAL_ID"));
	}
};
