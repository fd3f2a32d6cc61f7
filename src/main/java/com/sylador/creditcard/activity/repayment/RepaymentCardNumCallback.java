package com.sylador.creditcard.activity.repayment;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

/**
 * Handles the server reply for RepaymentCardNumActivity.
 */
class RepaymentCardNumCallback implements ResponseCallback
{
  final RepaymentCardNumActivity activity;
  
  RepaymentCardNumCallback(RepaymentCardNumActivity paramRepaymentCardNumActivity)
  {
    this.activity = paramRepaymentCardNumActivity;
  }
  
  @Override
  public void onFailure(BaseResponse paramBaseResponse)
  {
    RepaymentCardNumActivity.access$200(this.activity, "提示", paramBaseResponse.getHead().getReturnMsg());
  }
  
  @Override
  public void onSuccess(BaseResponse paramBaseResponse)
  {
    // On success the loading dialog closes first. The activity's customer, account, card and card
    // org fields, plus the whole response, go to RepaymentMoney_Activity.
    this.activity.loadingDialog.dismiss();
    Intent localIntent = new Intent(this.activity, RepaymentMoney_Activity.class);
    localIntent.putExtra("cust_nbr", this.activity.custNumber);
    localIntent.putExtra("acct_nbr", this.activity.acctNumber);
    localIntent.putExtra("card_nbr", this.activity.cardNumber);
    localIntent.putExtra("card_org", this.activity.cardOrg);
    localIntent.putExtra("resp", paramBaseResponse);
    this.activity.startActivity(localIntent);
  }
}
