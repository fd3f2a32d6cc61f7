/*
 * Handles a tap in the bill day popup list. It takes the "BillDay" value of the tapped billDays
 * entry, stores it as the selection, shows it in the text view and closes the popup if it is
 * showing.
 */
package com.sylador.creditcard.activity.financial;

import android.view.View;
import android.widget.AdapterView;

import com.sylador.creditcard.util.MessageUtil;

import java.util.Map;

class UpBillDayItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	final UpBillDayListActivity activity;

	UpBillDayItemClickListener(UpBillDayListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position,
			long id) {

		// billDays is the same list handed to the popup's adapter, so position indexes it
		// directly.
		Map item = activity.billDays.get(position);

		activity.selectedBillDay = item.get("BillDay").toString();

		MessageUtil.logTagged("ff", activity.selectedBillDay);

		activity.billDayText.setText(activity.selectedBillDay);
		// 收起popup
		if (activity.dayPopup.isShowing()) {
			activity.dayPopup.dismiss();
		}

	}

}
