/*
 * Closes the message dialog that showMessage built on the date picker screen when that dialog's
 * button is tapped.
 */
package com.sylador.creditcard.activity.repostbill;

import android.view.View;

class QueryDatePickerDismissListener
  implements View.OnClickListener
{
  final QueryDatePickerForRepostBillActivity activity;
  
  QueryDatePickerDismissListener(QueryDatePickerForRepostBillActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    this.activity.messageDialog.dismiss();
  }
}
