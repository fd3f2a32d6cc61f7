package com.sylador.creditcard;

import android.view.View;

import com.sylador.creditcard.util.SingleClickListener;

class TabClickListener
  extends SingleClickListener
{
  final MqttTestActivity activity;
  
  TabClickListener(MqttTestActivity paramMqttTestActivity)
  {
    this.activity = paramMqttTestActivity;
  }
  
  @Override
  public void onSingleClick(View paramView)
  {
    // Maps the three tab view ids to page keys A, B and C. Any other id is ignored.
    switch (paramView.getId())
    {
    case 2131100000:
      MqttTestActivity.access$300(this.activity, "A");
      break;
    case 2131100001:
      MqttTestActivity.access$300(this.activity, "B");
      break;
    case 2131100002:
      MqttTestActivity.access$300(this.activity, "C");
      break;
    default:
      break;
    }
  }
}
