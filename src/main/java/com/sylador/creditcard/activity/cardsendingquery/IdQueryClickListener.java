/*
 * Validates the ID field before starting the lookup: the trimmed text must be non-empty and
 * exactly 18 characters long, otherwise a toast explains the problem and no request is sent.
 */
package com.sylador.creditcard.activity.cardsendingquery;

import android.view.View;

import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

class IdQueryClickListener extends SingleClickListener {
	final CardSendingQueryIdActivity activity;

	IdQueryClickListener(CardSendingQueryIdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSingleClick(View view) {

		if ("".equals(activity.idInput.getText().toString().trim())) {
			MessageUtil.showToast(activity, "您尚未输入办卡人身份证号码，请先输入");
			return;
		}

		// Only the trimmed length is checked, e.g. 17 or 19 characters trigger the toast; the
		// trimmed value is what requestCardSending receives.
		if (activity.idInput.getText().toString().trim().length() != 18) {
			MessageUtil.showToast(activity, "办卡人身份证号码应是18位数字，请重新输入");

		} else
			activity.requestCardSending(activity.idInput.getText().toString().trim());
	}
}
