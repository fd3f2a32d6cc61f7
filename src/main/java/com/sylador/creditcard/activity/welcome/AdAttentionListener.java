/*
 * Handles the promotions query reply for the ad detail screen. On success it closes any progress
 * dialog, stores the returned promotion list on the activity and, when an entry is selected, sets
 * the checkbox from that entry's AttentionFlag. On failure it shows the server's return message.
 */
package com.sylador.creditcard.activity.welcome;

import com.sylador.creditcard.response.PromotionsResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.MessageUtil;

import java.util.Map;

class AdAttentionListener implements ResponseCallback {

	final AdInfoActivity activity;
	
	AdAttentionListener(AdInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(BaseResponse response) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		activity.adList = ((PromotionsResponse) response).getPromotionsList();
		// A position of -1 means no entry is selected, so the checkbox keeps its current state.
		if (activity.position != -1) {
			String strFalg = (String) ((Map<String, String>) activity.adList
					.get(activity.position)).get("AttentionFlag");
			MessageUtil.logTagged("ff","strFalg" + strFalg);
			// Only the value "0" unchecks the box; any other flag value checks it.
			if (strFalg.equals("0")) {
				activity.checkBox.setChecked(false);
			} else {
				activity.checkBox.setChecked(true);
			}
		}
	}

	@Override
	public void onFailure(BaseResponse response) {
		activity.showMessage("提示", response.getHead().getReturnMsg());
	}

}
