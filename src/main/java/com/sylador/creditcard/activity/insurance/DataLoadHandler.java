/*
 * When it receives message 0, it fills the province spinner on the thread that built this handler,
 * which is the activity's main thread.
 */
package com.sylador.creditcard.activity.insurance;

import android.os.Handler;
import android.os.Message;

class DataLoadHandler extends Handler {
	private final InsuranceCheakActivity activity;

	DataLoadHandler(InsuranceCheakActivity insuranceCheckActivity) {
		this.activity = insuranceCheckActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Message values other than 0 are ignored.
		switch (msg.what) {
		case 0:
			activity.populateProvinceSpinner();
			break;
		}
	}

}
