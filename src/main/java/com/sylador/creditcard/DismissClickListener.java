package com.sylador.creditcard;

import android.view.View;

class DismissClickListener
  implements View.OnClickListener
{
  final MqttTestActivity activity;
  
  DismissClickListener(MqttTestActivity paramMqttTestActivity)
  {
    this.activity = paramMqttTestActivity;
  }
  
  /**
   * Synchronized on this listener, not the activity. It only dismisses messageDialog.
   */
  @Override
  public synchronized void onClick(View paramView)
  {
    this.activity.messageDialog.dismiss();
  }
}
