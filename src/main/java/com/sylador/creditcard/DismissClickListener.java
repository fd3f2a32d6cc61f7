/*
 * Click handler that dismisses the owning activity's message dialog; onClick is synchronized on
 * the listener instance itself.
 */
package com.sylador.creditcard;

import android.view.View;

class DismissClickListener
  implements View.OnClickListener
{
  final MqttTestActivity activity;
  
  DismissClickListener(MqttTestActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public synchronized void onClick(View v)
  {
    this.activity.messageDialog.dismiss();
  }
}
