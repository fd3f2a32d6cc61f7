package com.sylador.creditcard.activity.repostbill;

import android.view.View;

import com.sylador.creditcard.util.SingleClickListener;

class QueryHistoryClickListener
  extends SingleClickListener
{
  final QueryHistoryBillsByDateActivity activity;
  
  QueryHistoryClickListener(QueryHistoryBillsByDateActivity paramQueryHistoryBillsByDateActivity)
  {
    this.activity = paramQueryHistoryBillsByDateActivity;
  }
  
  @Override
  public void onSingleClick(View paramView)
  {
    switch (paramView.getId())
    {
    default: 
      return;
    // Only the query button falls through to queryBill; other views are ignored.
    case 2131100163:
    }
    this.activity.queryBill();
  }
}
