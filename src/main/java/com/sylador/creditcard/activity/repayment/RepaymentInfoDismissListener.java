/*
 * Click handler for the result dialog's button on RepaymentInfoActivity; it only closes that
 * dialog and leaves the user on the same screen.
 */
package com.sylador.creditcard.activity.repayment;

import android.view.View;

class RepaymentInfoDismissListener
  implements View.OnClickListener
{
  final RepaymentInfoActivity activity;
  
  RepaymentInfoDismissListener(RepaymentInfoActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    this.activity.resultDialog.dismiss();
  }
}
