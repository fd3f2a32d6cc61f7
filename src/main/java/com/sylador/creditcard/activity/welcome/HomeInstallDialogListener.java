/*
 * Click handler for the plugin install prompt. The positive button only closes the dialog. The
 * negative button closes it and opens the package installer on an APK file stored in the app's
 * internal files directory.
 */
package com.sylador.creditcard.activity.welcome;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sylador.creditcard.R;

import java.io.File;

class HomeInstallDialogListener implements View.OnClickListener {

	final HomeAcitvity activity;
	
	HomeInstallDialogListener(HomeAcitvity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.message_positive:
			// 关闭提示框
			activity.spareDialog.dismiss();
			break;
			
		case R.id.message_negative:
			// 关闭提示框，安装本地的支付插件
			activity.spareDialog.dismiss();
			
			File file=new File(activity.getFilesDir()+"/"+"qmf-pp-pay-plugin_R_1.0.4(02)_20150504.apk");
			
			Intent intent=new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
			// Request code 101 identifies the installer's result when it returns to the home
			// activity.
			activity.startActivityForResult(intent, 101);
			break;

		default:
			break;
		}
	}

}
