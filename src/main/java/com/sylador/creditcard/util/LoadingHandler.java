/*
 * Handler tied to a LoadingDialog that ignores messages; the dialog only posts and removes
 * callbacks.
 */
package com.sylador.creditcard.util;

import android.os.Handler;
import android.os.Message;

class LoadingHandler extends Handler {

	final LoadingDialog dialog;
	
	LoadingHandler(LoadingDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void handleMessage(Message msg) {
	}
	
}
