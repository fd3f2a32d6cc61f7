/*
 * Handles the registration result for PasswordSettingFragment; both paths close the loading dialog
 * first.
 */
package com.sylador.creditcard.billing;

import com.sylador.creditcard.mqtt.MqttConnectionHelper;
import com.sylador.creditcard.response.UserInfoResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.MessageUtil;

class RegisterCallback implements ResponseCallback {
	final PasswordSettingFragment fragment;

	RegisterCallback(PasswordSettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		fragment.loadingDialog.dismiss();
        UserInfoResponse userInfoResponse = (UserInfoResponse) response;
        // On success the message connection restarts with the new customer number, the fragment
        // back stack is cleared, the fragment completes registration, and a tip chosen by the
        // response action is shown.
        MqttConnectionHelper.restartConnection(fragment.getActivity().getApplicationContext(), userInfoResponse.getCustNbr());

		fragment.popBackStackAll(fragment.getFragmentManager());
		fragment.onRegisterSuccess((UserInfoResponse) response);

        MessageUtil.showTip(fragment.context, userInfoResponse.getAction());
	}

	@Override
	public void onFailure(BaseResponse response) {
		fragment.loadingDialog.dismiss();	
		
		// On failure all three inputs and the stored SMS token are cleared, so the next attempt
		// starts with empty fields and no token.
		fragment.passwordInput.setText("");
		fragment.passwordConfirmInput.setText("");
		fragment.smsCodeInput.setText("");
		fragment.smsToken = "";
		
		fragment.showMessageDialog("提示", response.getHead().getReturnMsg());
	}

}
