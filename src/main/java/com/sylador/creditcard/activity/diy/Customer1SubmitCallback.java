/*
 * Handles the server reply to the first customer page's submission. On success it copies the
 * English surname and given name, the ID expiry date, the mobile number and the email into the
 * shared form map. It then closes the loading dialog and opens NewCustomer2Activity. On failure it
 * closes the dialog and shows the server's return message.
 */
package com.sylador.creditcard.activity.diy;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class Customer1SubmitCallback implements ResponseCallback {
    final NewCustomer1Activity activity;

    Customer1SubmitCallback(NewCustomer1Activity newCustomer1Activity) {
        this.activity = newCustomer1Activity;
    }

    public void onSuccess(BaseResponse response) {
        Intent nextActivityIntent = new Intent(this.activity, NewCustomer2Activity.class);
        OptionCodeTable.formData.put("H_nameEn", this.activity.surnameEdit.getText().toString());
        OptionCodeTable.formData.put("Q_nameEn", this.activity.givenNameEdit.getText().toString());
        OptionCodeTable.formData.put("IdnoEndDate", this.activity.expiryDate);
        OptionCodeTable.formData.put("mobileCode", this.activity.mobileEdit.getText().toString());
        OptionCodeTable.formData.put("email", this.activity.emailEdit.getText().toString());
        // expiryDate holds the digits-only form, while this text field holds the slash-separated
        // form, both written by DatePickListener.
        OptionCodeTable.formData.put("MyIdnoEndDate", this.activity.expiryDateText.getText().toString());
        this.activity.loadingDialog.dismiss();
        this.activity.startActivity(nextActivityIntent);
    }

    public void onFailure(BaseResponse response) {
        this.activity.loadingDialog.dismiss();
        this.activity.showResult("提示", response.getHead().getReturnMsg());
    }
}
