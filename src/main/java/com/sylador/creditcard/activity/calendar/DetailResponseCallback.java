/*
 * Handles the promotion-detail reply requested by CalendarItemClickListener. On success it reads
 * the response's map and branches on AD_TYPE. A redirect opens AdInfo_WebActivity with the
 * adjusted URL and AD_NAME as title. Any other type opens AdInfoActivity with the whole response
 * and the tapped row's checkbox state. Both outcomes dismiss the loading dialog the click listener
 * showed, and the map must hold AD_TYPE or toString throws NullPointerException.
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

class  DetailResponseCallback implements ResponseCallback {
	final CalendarItemClickListener parent;
	  /**
	   * Row index of the tapped item, used as the key into the activity's checkBoxMap.
	   */
	  private final int position;
	
	DetailResponseCallback(CalendarItemClickListener parent,int position) {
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
			// Only %26 is turned back into an ampersand, so a=1%26b=2 becomes a=1&b=2; other
			// escapes stay as they are.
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
			// PromotionDetailCallback sends these extras with key 2 instead of 1.
			intent.putExtra("key", "1");
			intent.putExtra("3", parent.activity.checkBoxMap.get(position).isChecked());
			intent.putExtra("idtype", m.get("AD_TYPE").toString().trim());
			intent.putExtra("pos", position);
			
	   		parent.activity.startActivity(intent);
		}
		
	}

	@Override
	public void onFailure(BaseResponse response) {
		parent.activity.loadingDialog.dismiss();
		parent.activity.showAlert("提示", response.getHead().getReturnMsg());
	}

}
