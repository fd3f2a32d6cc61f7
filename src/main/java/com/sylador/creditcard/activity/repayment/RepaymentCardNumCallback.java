/*
 * Handles the reply to the card-number request made from RepaymentCardNumActivity. A failure shows
 * the server's return message in a result dialog. A success closes the loading dialog and opens
 * RepaymentMoney_Activity, passing the customer, account and card numbers, the card organisation
 * and the whole response as extras.
 */
package com.sylador.creditcard.activity.repayment;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class RepaymentCardNumCallback implements ResponseCallback
{
  final RepaymentCardNumActivity activity;
  
  RepaymentCardNumCallback(RepaymentCardNumActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onFailure(BaseResponse response)
  {
    RepaymentCardNumActivity.openResultDialog(this.activity, "提示", response.getHead().getReturnMsg());
  }
  
  @Override
  public void onSuccess(BaseResponse response)
  {
    this.activity.loadingDialog.dismiss();
    Intent intent = new Intent(this.activity, RepaymentMoney_Activity.class);
    intent.putExtra("cust_nbr", this.activity.custNumber);
    intent.putExtra("acct_nbr", this.activity.acctNumber);
    intent.putExtra("card_nbr", this.activity.cardNumber);
    intent.putExtra("card_org", this.activity.cardOrg);
    intent.putExtra("resp", response);
    this.activity.startActivity(intent);
  }
}
