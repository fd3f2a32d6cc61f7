/*
 * Handles the reply to the repayment request sent from RepaymentInfoActivity. Both outcomes first
 * close the loading dialog. A failure then shows the server's return message in the activity's
 * result dialog, and a success opens RepaymentSuccessActivity with the response under the "resp"
 * key.
 */
package com.sylador.creditcard.activity.repayment;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class RepaymentInfoCallback
  implements ResponseCallback
{
  final RepaymentInfoActivity activity;
  
  RepaymentInfoCallback(RepaymentInfoActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onFailure(BaseResponse response)
  {
    this.activity.loadingDialog.dismiss();
    this.activity.showResultDialog("提示", response.getHead().getReturnMsg());
  }
  
  @Override
  public void onSuccess(BaseResponse response)
  {
    this.activity.loadingDialog.dismiss();
    Intent intent = new Intent(this.activity, RepaymentSuccessActivity.class);
    intent.putExtra("resp", response);
    this.activity.startActivity(intent);
  }
}
