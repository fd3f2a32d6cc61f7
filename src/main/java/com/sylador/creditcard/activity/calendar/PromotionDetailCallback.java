/*
 * Handles the promotion-detail reply requested from PromotionListActivity's list. On success it
 * dismisses the loading dialog and branches on the map's AD_TYPE. A redirect opens
 * AdInfo_WebActivity with the URL and AD_NAME. Any other type opens AdInfoActivity with the
 * response, key 2, the activity's time and the tapped row's saved checked state. On failure it
 * dismisses the dialog and shows the return message through showPrompt.
 */
package com.sylador.creditcard.activity.calendar;

import android.content.Intent;
import android.os.Bundle;

import com.sylador.creditcard.activity.welcome.AdInfoActivity;
import com.sylador.creditcard.activity.welcome.AdInfo_WebActivity;
import com.sylador.creditcard.response.MapHolderResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.MessageUtil;

import java.util.Map;

class PromotionDetailCallback implements ResponseCallback{
final PromotionItemClickListener parent;
  /**
   * Row index from the click, used as the key into the activity's checkedStates.
   */
  private final int position;
	
	PromotionDetailCallback(PromotionItemClickListener parent,int position)
	{
		this.parent = parent;
		this.position = position;
	}
	
	@Override
	public void onSuccess(BaseResponse response) {
		parent.activity.loadingDialog.dismiss();
		MapHolderResponse tempResponse = (MapHolderResponse)response;
		Map m = tempResponse.getMap();
		MessageUtil.logTagged("ff", m.toString());	
		if("redirect".equals(m.get("AD_TYPE").toString().trim())){

			// Replaces every %26 with an ampersand, so x=1%26y=2 becomes x=1&y=2.
			String uuu  =  m.get("URL").toString().replaceAll("%26", "&");
			MessageUtil.logTagged("uu", "---->"+m.get("URL").toString());
			MessageUtil.logTagged("uu", "-url>"+uuu);
			
			Intent intent = new Intent(parent.activity, AdInfo_WebActivity.class);
        	Bundle bundle = new Bundle();
	   		bundle.putString("url",uuu);
	   		bundle.putString("title_name", m.get("AD_NAME").toString());
	   		intent.putExtras(bundle);
        	parent.activity.startActivity(intent);
		
		}else {
			Intent intent = new Intent(parent.activity, AdInfoActivity.class);
			intent.putExtra("ad_info", tempResponse);
			intent.putExtra("key", "2");
			intent.putExtra("idtype", m.get("AD_TYPE").toString().trim());
			intent.putExtra("time", parent.activity.time);
			MessageUtil.logTagged("ff", "size"+parent.activity.checkBoxes.size());
			MessageUtil.logTagged("ff", "pos"+position);
			// The checked state saved for this row in checkedStates, which initViews2 took from
			// the adapter.
			intent.putExtra("3", parent.activity.checkedStates.get(position));
	   		parent.activity.startActivity(intent);
		}
	}

	@Override
	public void onFailure(BaseResponse response) {
		parent.activity.loadingDialog.dismiss();
		parent.activity.showPrompt("提示", response.getHead().getReturnMsg());
	}
}
