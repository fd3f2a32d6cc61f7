/*
 * Selection listener for the card spinner. Each selected position sets the activity's cardNo from
 * the CARD_NBR field of that card entry.
 */
package com.sylador.creditcard.activity.drawback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.Map;

class DrawbackCardSelectListener implements AdapterView.OnItemSelectedListener {
	final DrawbackCardListActivity activity;

	DrawbackCardSelectListener(DrawbackCardListActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// 清空当前选择项的显示文字
		((TextView) view).setText("");
		// The selected view is assumed to be a TextView. position must be inside cardList.
		activity.cardNo = ((Map<String, String>) activity.cardList.get(position)).get("CARD_NBR");
	}

	/**
	 * An empty selection leaves cardNo at its last value.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
