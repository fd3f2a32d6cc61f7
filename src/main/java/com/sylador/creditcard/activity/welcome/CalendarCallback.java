/*
 * On success, opens either the calendar screen or the promotion list screen, depending on the key
 * extra of the activity's intent. It passes along both the activity's promotions response and the
 * reply just received. On failure it shows the reply's message.
 */
package com.sylador.creditcard.activity.welcome;

import android.content.Intent;

import com.sylador.creditcard.activity.calendar.CalActivity;
import com.sylador.creditcard.activity.calendar.PromotionListActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class CalendarCallback
  implements ResponseCallback
{
  final AdInfoActivity activity;

  CalendarCallback(AdInfoActivity activity)
  {
    this.activity = activity;
  }

  public void onSuccess(BaseResponse response) {
    Intent intent = new Intent();
    // Key 1 selects CalActivity and key 2 selects PromotionListActivity.
    if ("1".equals(this.activity.intent.getStringExtra("key")))
      intent.setClass(this.activity, CalActivity.class);
    else if ("2".equals(this.activity.intent.getStringExtra("key")))
      intent.setClass(this.activity, PromotionListActivity.class);
    intent.putExtra("PromCalendarPromotionsList", this.activity.promotionsResponse);
    intent.putExtra("PromCalendarReminder", response);
    this.activity.startActivity(intent);
  }

  public void onFailure(BaseResponse response) {
    this.activity.showMessage("提示", response.getHead().getReturnMsg());
  }
}
