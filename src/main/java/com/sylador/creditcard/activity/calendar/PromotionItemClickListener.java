/*
 * Handles a tap on a promotion row. It shows the loading dialog, refreshes the activity's
 * checkBoxes from the PromotionAdapter and reads the row's GlobalId. It then sends a detail query
 * whose reply goes to PromotionDetailCallback with the row position.
 */
package com.sylador.creditcard.activity.calendar;

import android.view.View;
import android.widget.AdapterView;

import com.sylador.creditcard.adapter.PromotionAdapter;
import com.sylador.creditcard.request.PromotionDetailQuery;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleItemClickListener;

import java.util.Map;

class PromotionItemClickListener extends SingleItemClickListener{
	final PromotionListActivity activity;

	PromotionItemClickListener(PromotionListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onSingleItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		  MessageUtil.logTagged("ff", "pos"+position);
		  activity.showLoading();
		  Map cur = (Map)parent.getAdapter().getItem(position);		
		  // The list's adapter must be a PromotionAdapter, or this cast throws ClassCastException.
		  activity.checkBoxes=((PromotionAdapter)parent.getAdapter()).getCheckBoxes();
		  String promotionId = (String)cur.get("GlobalId");
		  PromotionDetailQuery presentRequest = new PromotionDetailQuery(promotionId);
		  presentRequest.sendAsync(activity,new PromotionDetailCallback(this, position));

	}
 
}
