/*
 * Sends a tap on the confirm button of RepostHistoryBillActivity through that activity's
 * onBackPressed, which returns to the home screen; other view ids return without acting.
 */
package com.sylador.creditcard.activity.repostbill;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class RepostHistoryClickListener
  extends SingleClickListener
{
  final RepostHistoryBillActivity activity;
  
  RepostHistoryClickListener(RepostHistoryBillActivity activity)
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
    case R.id.confirm_button:
    }
    this.activity.onBackPressed();
  }
}
