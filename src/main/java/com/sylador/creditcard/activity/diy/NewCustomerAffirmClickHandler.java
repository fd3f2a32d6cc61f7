/*
 * Routes clicks on the confirmation screen through SingleClickListener. The retry-SMS button calls
 * resendSms and the commit button calls submit on NewCustomerAffirmActivity; any other view does
 * nothing.
 */
package com.sylador.creditcard.activity.diy;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

/**
 * 确认界面点击监听
 *
 */
class NewCustomerAffirmClickHandler extends SingleClickListener {

	final NewCustomerAffirmActivity activity;

	NewCustomerAffirmClickHandler(NewCustomerAffirmActivity newCustomerReissueCardConfirmActivity) {
		activity = newCustomerReissueCardConfirmActivity;
	}

	@Override
	public void onSingleClick(View v) {
		switch (v.getId()) {
			case R.id.btn_retry_sms_code: {
				activity.resendSms();
			}break;
			case R.id.btn_commit: {
				activity.submit();
			}
		}
	}
}
