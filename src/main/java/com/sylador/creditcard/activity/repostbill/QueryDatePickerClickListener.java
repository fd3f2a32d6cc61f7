/*
 * Routes single clicks on the date picker screen: the selector area opens the date popup, the
 * query button sends the query, and the popup's confirm button closes the popup.
 */
package com.sylador.creditcard.activity.repostbill;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class QueryDatePickerClickListener
  extends SingleClickListener
{
  final QueryDatePickerForRepostBillActivity activity;
  
  QueryDatePickerClickListener(QueryDatePickerForRepostBillActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onSingleClick(View v)
  {
    switch (v.getId())
    {
    default: 
      return;
    case R.id.selector_layout:
      this.activity.showPopup();
      return;
    case R.id.query_button:
      this.activity.queryBill();
      return;
    // This case falls out of the switch to the dismiss below; the spinner listeners have already
    // stored the choice.
    case R.id.popup_confirm_button:
    }
    this.activity.popupWindow.dismiss();
  }
}
