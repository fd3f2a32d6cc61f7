package com.sylador.creditcard.activity.repostbill;

import android.view.View;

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
    case 2131100146:
      this.activity.showPopup();
      return;
    case 2131100153:
      this.activity.queryBill();
      return;
    // The popup confirm only closes the popup; the spinner listeners have already stored the
    // chosen year and month.
    case 2131100801:
    }
    this.activity.popupWindow.dismiss();
  }
}
