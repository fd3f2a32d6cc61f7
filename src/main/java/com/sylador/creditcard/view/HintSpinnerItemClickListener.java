/*
 * Handles a tap in the spinner's dropdown: closes its popup, notifies the selection listener if
 * one is set, records the index, and shows the chosen item's CARD_NBR in black in the hint view.
 */
package com.sylador.creditcard.view;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class HintSpinnerItemClickListener implements AdapterView.OnItemClickListener {

	final HintSpinner spinner;

	HintSpinnerItemClickListener(HintSpinner sp) {
		spinner = sp;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Empty or absent list: nothing to select, so the popup stays open.
		if (spinner.items == null || spinner.items.size() <= 0) {
			return;
		}
		spinner.popupWindow.dismiss();
		if (spinner.itemSelectedListener != null) {
			spinner.itemSelectedListener.onItemSelected(position);
		}
		spinner.curIndex = position;
		spinner.hintView.setTextColor(Color.BLACK);
		spinner.hintView.setText((String) ((Map) spinner.items.get(position))
				.get("CARD_NBR"));
	}
}
