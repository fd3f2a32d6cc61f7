/*
 * Handles the server reply to the third customer page. Success closes the loading dialog and opens
 * NewCustomerAffirmActivity. Failure closes the dialog and shows the server's return message.
 */
package com.sylador.creditcard.activity.diy;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class Customer3SubmitCallback implements ResponseCallback {
    final NewCustomer3Activity activity;

    Customer3SubmitCallback(NewCustomer3Activity newCustomer3Activity) {
        this.activity = newCustomer3Activity;
    }

    /**
     * Nothing is copied into the form map here; this page's selections reach it through its
     * spinner listeners as they are picked.
     */
    public void onSuccess(BaseResponse response) {
        Intent nextActivityIntent = new Intent(this.activity, NewCustomerAffirmActivity.class);
        this.activity.loadingDialog.dismiss();
        this.activity.startActivity(nextActivityIntent);
    }

    public void onFailure(BaseResponse response) {
        this.activity.loadingDialog.dismiss();
        this.activity.showMessageDialog("提示", response.getHead().getReturnMsg());
    }
}
