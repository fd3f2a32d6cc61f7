package com.sylador.creditcard.billing;

import android.content.Intent;

import com.sylador.creditcard.activity.account.RegisterActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class RegisterStartCallback implements ResponseCallback {
    final LoginFragment fragment;
    private final String event;

    RegisterStartCallback(LoginFragment fragment, String event) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public void onSuccess(BaseResponse paramBaseResponse) {
        this.fragment.loadingDialog.dismiss();
        Intent intent = new Intent(this.fragment.context, RegisterActivity.class);
        if (!"".equals(fragment.cardNumberInput.getText().toString().trim()))
        {
            intent.putExtra("carNum", fragment.cardNumberInput.getText().toString());
        }
        intent.putExtra("event", event);
        intent.putExtra("resp", paramBaseResponse);
        fragment.context.startActivity(intent);
    }

    @Override
    public void onFailure(BaseResponse paramBaseResponse) {
        fragment.showMessageDialog("提示", paramBaseResponse.getHead().getReturnMsg());
    }
}
