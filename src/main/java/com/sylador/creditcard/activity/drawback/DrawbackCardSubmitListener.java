/*
 * Checks the drawback form before it is sent. An applicant name and a chosen card are both
 * required, and only then does submitApplication get the card number, the attachment buffer text
 * and the typed name.
 */
package com.sylador.creditcard.activity.drawback;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

class DrawbackCardSubmitListener extends SingleClickListener {
	final DrawbackCardListActivity activity;

	DrawbackCardSubmitListener(DrawbackCardListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSingleClick(View v) {
		switch (v.getId()) {
		case R.id.button_card_submit:
			// A name made only of whitespace counts as empty, though the untrimmed text is what
			// gets submitted.
			if("".equals(activity.accountEdit.getText().toString().trim())) {
				MessageUtil.showToast(activity, "请输入退税申请人姓名");
				return;
			}
			
			// An index of -1 means no card has been chosen, so cardNo would not hold a selected
			// card yet.
			if(activity.cardSpinner.getCurIndex() == -1) {
				MessageUtil.showToast(activity, "请选择退还信用卡");
				return;
			}

			activity.submitApplication(activity.cardNo, activity.affixBuffer.toString(), activity.accountEdit.getText().toString());
			break;
		}
	}
}
