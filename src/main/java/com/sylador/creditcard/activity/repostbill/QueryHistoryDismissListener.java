package com.sylador.creditcard.activity.repostbill;

import android.view.View;

/**
 * Closes the failure message dialog; the bill-day screen stays open for another try.
 */
class QueryHistoryDismissListener
  implements View.OnClickListener
{
  final QueryHistoryBillsByDateActivity activity;
  
  QueryHistoryDismissListener(QueryHistoryBillsByDateActivity paramQueryHistoryBillsByDateActivity)
  {
    this.activity = paramQueryHistoryBillsByDateActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.messageDialog.dismiss();
  }
}
