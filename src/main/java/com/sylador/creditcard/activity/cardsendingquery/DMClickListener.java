/*
 * Routes clicks from both buttons of CardSendingQueryDMActivity by view id. The get-code button
 * requests a new dynamic code. The confirm button compares the typed text with the code stored
 * from the last send and only on a match starts the records query.
 */
package com.sylador.creditcard.activity.cardsendingquery;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

/**
 * Handles click events in DM stage
 *
 */
class DMClickListener extends SingleClickListener {
	final CardSendingQueryDMActivity activity;

	DMClickListener(CardSendingQueryDMActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSingleClick(View view) {
		switch (view.getId()) {
		// Clicks from any other view id match no case and do nothing.
		case R.id.get_dynamic_pwd_btn:
			/** 发送请求获取动态密码 */
			activity.requestDynamicPassword();
			break;
		case R.id.confirm_btn:
			/** 请求校验动态密码 */

			String inputPassword = activity.passwordInput.getText().toString();

			// A mismatch only shows a toast and sends no request; a match calls verify with idNo
			// then mobilePhone.
			if (activity.expectedPassword.equals(inputPassword))
				activity.verifyDynamicPassword(activity.idNo, activity.mobilePhone);
			else
				MessageUtil.showToast(activity, "动密输入错误");

			break;
		}
	}
}
