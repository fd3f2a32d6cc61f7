/*
 * Checks the payment password on RepaymentInfoActivity when the submit button is tapped. It then
 * encrypts the password with the activity's repayId and passes it, with the activity's amount, to
 * requestRepay.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.crypto.RsaCrypto;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

class RepaymentPasswordSubmitListener
  extends SingleClickListener
{
  final RepaymentInfoActivity activity;
  
  RepaymentPasswordSubmitListener(RepaymentInfoActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onSingleClick(View v)
  {
    // Only repay_submit gets past this switch: its case falls out of the switch, and every other
    // id returns.
    switch (v.getId())
    {
    default: 
      return;
    case R.id.repay_submit:
    }
    String encryptedPin;
    if ("".equals(this.activity.passwordInput.getText().toString()))
    {
      MessageUtil.showToast(this.activity, "您尚未输入支付密码");
      return;
    }
    // The empty check above uses the raw text but this one trims it, so six spaces pass the first
    // check and stop here with a trimmed length of 0.
    if (this.activity.passwordInput.getText().toString().trim().length() < 6)
    {
      MessageUtil.showToast(this.activity, "您输入的支付密码不足6位，请重新输入");
      return;
    }
    // The untrimmed text is what gets encrypted.
    encryptedPin = RsaCrypto.encryptRsa(this.activity.passwordInput.getText().toString(), this.activity.repayId);
    this.activity.requestRepay(this.activity.amount, encryptedPin);
  }
}
