/*
 * Click handler for the plugin risk dialog. The positive button only closes it. The negative
 * button closes it and starts uninstalling the payment plugin package through AppUtils. Other view
 * IDs are ignored.
 */
package com.sylador.creditcard.activity.welcome;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.AppUtils;

class HomeUmsDialogListener implements View.OnClickListener {

	final HomeAcitvity activity;
	
	HomeUmsDialogListener(HomeAcitvity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.message_positive:
			// 关闭提示框
			activity.confirmDialog.dismiss();
			break;
			
		case R.id.message_negative:
			// 关闭提示框，卸载全民付插件
			activity.confirmDialog.dismiss();
			AppUtils.uninstallPackage(activity,"com.chinaums.pppay");
			break;

		default:
			break;
		}
	}

}
