/*
 * Turns taps on the three tab views into detail requests on the activity, sending key "A", "B" or
 * "C" by view id; taps on any other view do nothing.
 */
package com.sylador.creditcard;

import android.view.View;

import com.sylador.creditcard.util.SingleClickListener;

class TabClickListener
  extends SingleClickListener
{
  final MqttTestActivity activity;
  
  TabClickListener(MqttTestActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onSingleClick(View v)
  {
    switch (v.getId())
    {
    case R.id.tab_rmb:
      this.activity.requestDetail("A");
      break;
    case R.id.tab_my:
      this.activity.requestDetail("B");
      break;
    case R.id.tab_oy:
      this.activity.requestDetail("C");
      break;
    default:
      break;
    }
  }
}
