/*
 * Handles a tap on an entry of the card list activity's cardList through SingleItemClickListener,
 * looking the entry up as a string map by its position.
 */
package com.sylador.creditcard.activity.drawback;

import android.view.View;
import android.widget.AdapterView;

import com.sylador.creditcard.util.SingleItemClickListener;

import java.util.Map;

class DrawbackCardItemClickListener extends SingleItemClickListener {
	final DrawbackCardListActivity activity;

	DrawbackCardItemClickListener(DrawbackCardListActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSingleItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// position indexes cardList directly, so it must be in range, and the cast to a string map
		// is unchecked.
		Map<String, String> objectMap = (Map<String, String>) activity.cardList.get(position);
	}
}
