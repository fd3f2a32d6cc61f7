/*
 * Keeps the card list activity's cardNo in step with the index that a SelectionListener reports.
 */
package com.sylador.creditcard.activity.drawback;

import com.sylador.creditcard.view.SelectionListener;

import java.util.Map;

class DrawbackCardIndexListener implements SelectionListener {
	final DrawbackCardListActivity activity;

	DrawbackCardIndexListener(DrawbackCardListActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemSelected(int index) {
		// index must be inside cardList. The entry is read as a string map, and its CARD_NBR value
		// becomes cardNo, which is null if the key is absent.
		activity.cardNo = ((Map<String, String>) activity.cardList.get(index)).get("CARD_NBR");
	}
}
