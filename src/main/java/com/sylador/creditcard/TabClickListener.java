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
    // Maps the three tab view ids to page keys A, B and C. Any other id is ignored.
    switch (v.getId())
    {
    case 2131100000:
      this.activity.requestDetail("A");
      break;
    case 2131100001:
      this.activity.requestDetail("B");
      break;
    case 2131100002:
      this.activity.requestDetail("C");
      break;
    default:
      break;
    }
  }
}
