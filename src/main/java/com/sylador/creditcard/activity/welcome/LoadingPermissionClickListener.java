/*
 * Click handler for the network prompt on the loading screen. The positive button kills the app's
 * process. The negative button opens system settings, and the result comes back to the loading
 * activity under request code 1.
 */
package com.sylador.creditcard.activity.welcome;

import android.content.Intent;
import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class LoadingPermissionClickListener extends SingleClickListener {
	
	final LoadingActivity activity;
	
	LoadingPermissionClickListener(LoadingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSingleClick(View v) {
		switch (v.getId()) {
		case R.id.message_positive:
			activity.networkPromptDialog.dismiss();
			android.os.Process.killProcess(android.os.Process.myPid());
			break;
		case R.id.message_negative:
			activity.networkPromptDialog.dismiss();

			Intent intent = null;
			// Above API level 10 the general settings screen opens; on API level 10 and below, the
			// wireless settings screen opens.
			if (android.os.Build.VERSION.SDK_INT > 10) {
				intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
			} else {
				intent = new Intent(
						android.provider.Settings.ACTION_WIRELESS_SETTINGS);
			}
			activity.startActivityForResult(intent, 1);

			break;
		default:
			break;
		}
	}
	
}
