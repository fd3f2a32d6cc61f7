/*
 * Closes the message dialog that showMessage built on the bill day screen when the dialog's button
 * is tapped.
 */
package com.sylador.creditcard.activity.repostbill;

import android.view.View;

class QueryHistoryDismissListener
  implements View.OnClickListener
{
  final QueryHistoryBillsByDateActivity activity;
  
  QueryHistoryDismissListener(QueryHistoryBillsByDateActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    this.activity.messageDialog.dismiss();
  }
}
