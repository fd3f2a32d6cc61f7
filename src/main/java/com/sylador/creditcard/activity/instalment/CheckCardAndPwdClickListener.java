package com.sylador.creditcard.activity.instalment;

import android.view.View;

import com.sylador.creditcard.util.SingleClickListener;

/**
 * Taps are filtered through SingleClickListener. Only the view with id 2131099811 triggers
 * validation, and other ids are ignored.
 */
class CheckCardAndPwdClickListener extends SingleClickListener {
	final CheckCardAndPwdActivity activity;

	CheckCardAndPwdClickListener(CheckCardAndPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSingleClick(View v) {
		switch (v.getId()) {
		case 2131099811:
			activity.validateInput();
			break;
		}
	}

}
