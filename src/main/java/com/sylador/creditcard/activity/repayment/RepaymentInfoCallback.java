package com.sylador.creditcard.activity.repayment;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class RepaymentInfoCallback
  implements ResponseCallback
{
  final RepaymentInfoActivity activity;
  
  RepaymentInfoCallback(RepaymentInfoActivity paramRepaymentInfoActivity)
  {
    this.activity = paramRepaymentInfoActivity;
  }
  
  @Override
  public void onFailure(BaseResponse paramBaseResponse)
  {
    // Both paths close the loading dialog first. Failure shows the server message in the result
    // dialog; success opens RepaymentSuccessActivity with the response.
    this.activity.loadingDialog.dismiss();
    this.activity.showResultDialog("提示", paramBaseResponse.getHead().getReturnMsg());
  }
  
  @Override
  public void onSuccess(BaseResponse paramBaseResponse)
  {
    this.activity.loadingDialog.dismiss();
    Intent localIntent = new Intent(this.activity, RepaymentSuccessActivity.class);
    localIntent.putExtra("resp", paramBaseResponse);
    this.activity.startActivity(localIntent);
  }
}
