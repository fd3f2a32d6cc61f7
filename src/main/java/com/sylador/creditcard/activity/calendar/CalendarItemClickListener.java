/*
 * Handles a tap on a calendar list row. It shows the loading dialog, reads the row's map from the
 * adapter and requests that promotion's details asynchronously. DetailResponseCallback receives
 * the reply along with the row position.
 */
package com.sylador.creditcard.activity.calendar;

import android.view.View;
import android.widget.AdapterView;

import com.sylador.creditcard.request.PromotionDetailQuery;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleItemClickListener;

import java.util.Map;

class CalendarItemClickListener extends SingleItemClickListener{

	final CalActivity activity;

	CalendarItemClickListener(CalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSingleItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		  MessageUtil.logTagged("ff", "pos"+position);
		  activity.showLoading();
		  // The adapter's items must be Maps whose GlobalId value is a String, or the casts throw
		  // ClassCastException.
		  Map cur = (Map)parent.getAdapter().getItem(position);
		  MessageUtil.logTagged("ff", "map"+cur);
		  String promotionId = (String)cur.get("GlobalId");
		  PromotionDetailQuery presentRequest = new PromotionDetailQuery(promotionId);
		  presentRequest.sendAsync(activity,new DetailResponseCallback(this, position));
  
		
	}
	
}
