/*
 * Submit handler for the query screen: it checks the typed email, stores it, and sends the request
 * only when the agreement box is checked.
 */
package com.sylador.creditcard.activity.electronicbillingaddress;

import android.view.View;

import com.sylador.creditcard.util.EmailValidator;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

class QuerySubmitClick extends SingleClickListener {

	final QueryBillPostEmailActivity activity;

	QuerySubmitClick(QueryBillPostEmailActivity acty) {
		activity = acty;
	}

	@Override
	public void onSingleClick(View v) {
		String email = activity.emailInput.getText().toString().trim();
		if (email != null && !"".equals(email)
				&& EmailValidator.isValidEmail(email)) {
			activity.newEmail = activity.emailInput.getText().toString().trim();
			// A valid address is stored even when the box is unchecked, but the request is sent
			// only when the box is checked.
			if (true == activity.agreeCheckBox.isChecked()) {
				activity.submitEmail();
			}
		} else {
			MessageUtil.showToast(activity, "您输入的邮箱地址有误，请重新输入。");
		}
	}
}
