/*
 * Handles the server reply to the second customer page. On success it stores the company name, the
 * company phone area code, number and extension, and the annual income in the shared form map. It
 * then closes the progress dialog and opens NewCustomer3Activity. On failure it shows the server's
 * return message in the result dialog.
 */
package com.sylador.creditcard.activity.diy;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class Customer2SubmitCallback implements ResponseCallback {
    final NewCustomer2Activity activity;

    Customer2SubmitCallback(NewCustomer2Activity newCustomer2Activity) {
        this.activity = newCustomer2Activity;
    }

    public void onSuccess(BaseResponse response) {
        OptionCodeTable.formData.put("company", this.activity.unitNameEdit.getText().toString());
        OptionCodeTable.formData.put("CPY_Quhao", this.activity.areaCodeEdit.getText().toString());
        OptionCodeTable.formData.put("CPY_Tel", this.activity.phoneEdit.getText().toString());
        OptionCodeTable.formData.put("CPY_Fenji", this.activity.phoneExtEdit.getText().toString());
        OptionCodeTable.formData.put("wage", this.activity.annualIncomeEdit.getText().toString());
        Intent nextActivityIntent = new Intent(this.activity, NewCustomer3Activity.class);
        this.activity.progressDialog.dismiss();
        this.activity.startActivity(nextActivityIntent);
    }

    public void onFailure(BaseResponse response) {
        this.activity.showResultDialog("提示", response.getHead().getReturnMsg());
    }
}
