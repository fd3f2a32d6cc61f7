package com.sylador.creditcard.activity.welcome;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.AppUtils2;

class HomeUmsDialogListener implements View.OnClickListener {

	final HomeAcitvity activity;
	
	HomeUmsDialogListener(HomeAcitvity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_dialog_exit:
			// 关闭提示框
			activity.umsDialog.dismiss();
			break;
			
		case R.id.btn_dialog_ok:
			// 关闭提示框，卸载全民付插件
			activity.umsDialog.dismiss();
			AppUtils2.uninstallPackage(activity,"com.chinaums.pppay");
			break;

		default:
			break;
		}
	}

}
