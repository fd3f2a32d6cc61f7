/*
 * Handles the two buttons of the dispatcher's alert dialog. Both buttons close it, and the
 * negative button also asks the system to install an APK stored under a fixed name in the app's
 * internal files directory.
 */
package com.sylador.creditcard.util;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sylador.creditcard.R;

import java.io.File;

class ApkInstallClickListener implements View.OnClickListener {
	final MainClickDispatch dispatcher;

	ApkInstallClickListener(MainClickDispatch dispatcher) {
		this.dispatcher = dispatcher;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.message_negative:
			dispatcher.alertDialog.dismiss();
			String path = dispatcher.context
					.getFilesDir()
					+ "/"
					+ "qmf-pp-pay-plugin_R_1.0.4(02)_20150504.apk";
			File fileApk = new File(path);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// NEW_TASK is needed when the dispatcher's context used to start the installer is not
			// an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.fromFile(fileApk),
					"application/vnd.android.package-archive");
			dispatcher.context.startActivity(intent);
			break;
		case R.id.message_positive:
			dispatcher.alertDialog.dismiss();
			break;
		default:
			break;
		}
	}
}
