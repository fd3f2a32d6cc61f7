/*
 * Turns a tap on an application record into a detail query for that record.
 */
package com.sylador.creditcard.activity.drawback;

import android.view.View;
import android.widget.AdapterView;

import com.sylador.creditcard.util.SingleItemClickListener;

import java.util.Map;

class DrawbackRecordCardItemClickListener extends SingleItemClickListener {
	final DrawbackRecordCardListActivity activity;

	DrawbackRecordCardItemClickListener(DrawbackRecordCardListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSingleItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The map at position must contain CUSAPPLYNO. A missing value throws NullPointerException
		// at toString. Otherwise its string form goes to queryRecords.
		activity.queryRecords(((Map) activity.recordList.get(position)).get("CUSAPPLYNO").toString());
	}
}
