package com.sylador.creditcard.activity.instalment;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

/**
 * Taps are filtered through SingleClickListener. Only the view with id R.id.submit_button triggers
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
		case R.id.submit_button:
			activity.validateInput();
			break;
		}
	}

}
