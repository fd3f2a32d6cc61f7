/*
 * Handles every click on UpBillDayListActivity and on its confirm dialog: opening the bill day
 * popup, checking and submitting the new bill day, and the two dialog buttons.
 */
package com.sylador.creditcard.activity.financial;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

class UpBillDayClickListener extends SingleClickListener {

	final UpBillDayListActivity activity;

	UpBillDayClickListener(UpBillDayListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSingleClick(View v) {
		switch (v.getId()) {
		case R.id.up_bill_bill_day_layout:
			activity.showDayPopup();
			break;
		case R.id.confirm_button:
			// 判断刷选的账单日和原账单日是否相同，如果相同，则不请求接口
			if (activity.selectedBillDay.equals(activity.currentBillDay)) {
				// Picking the original day again is rejected before any request is sent. For
				// example, with both days equal to "5" the error dialog is shown.
				activity.showErrorDialog("提示", "修改账单日不能与原账单日相同");
			} else if (activity.selectedBillDay == null
					|| "".equals(activity.selectedBillDay)) {
				// An empty selection, which is the initial value of selectedBillDay, only shows a
				// toast.
				MessageUtil.showToast(activity, "您尚未选择新账单日");
			} else {
				activity.requestChangeBillDay();
			}
			break;
		// message_negative and message_positive belong to the confirm dialog built with this
		// listener.
		case R.id.message_positive:
			if (activity.confirmDialog != null) {
				activity.confirmDialog.dismiss();
			}
			break;
		case R.id.message_negative:
			if (activity.confirmDialog != null) {
				activity.confirmDialog.dismiss();
			}
			activity.requestChangeBillDayConfirmed();
			break;
		}
	}
}
