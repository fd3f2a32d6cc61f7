/*
 * Sends the history bill query when the query button on QueryHistoryBillsByDateActivity is tapped;
 * its case falls out of the switch, and any other view id returns without acting.
 */
package com.sylador.creditcard.activity.repostbill;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class QueryHistoryClickListener
  extends SingleClickListener
{
  final QueryHistoryBillsByDateActivity activity;
  
  QueryHistoryClickListener(QueryHistoryBillsByDateActivity activity)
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
    case R.id.history_query_button:
    }
    this.activity.queryBill();
  }
}
