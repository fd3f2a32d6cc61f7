package com.sylador.creditcard.activity.welcome;

import android.content.Intent;

import com.sylador.creditcard.activity.calendar.CalActivity;
import com.sylador.creditcard.activity.calendar.PromotionListActivity;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

/**
 * Opens the screen chosen by the activity's "key" extra: "1" opens CalActivity and "2" opens
 * PromotionListActivity.
 */
class CalendarCallback
  implements ResponseCallback
{
  final AdInfoActivity activity;

  CalendarCallback(AdInfoActivity paramAdInfoActivity)
  {
    this.activity = paramAdInfoActivity;
  }

  public void onSuccess(BaseResponse paramBaseResponse) {
    Intent localIntent = new Intent();
    if ("1".equals(this.activity.intent.getStringExtra("key")))
      localIntent.setClass(this.activity, CalActivity.class);
    else if ("2".equals(this.activity.intent.getStringExtra("key")))
      localIntent.setClass(this.activity, PromotionListActivity.class);
    // The promotion list and this response both travel as extras to the opened screen.
    localIntent.putExtra("PromCalendarPromotionsList", this.activity.promotionsResponse);
    localIntent.putExtra("PromCalendarReminder", paramBaseResponse);
    this.activity.startActivity(localIntent);
  }

  public void onFailure(BaseResponse paramBaseResponse) {
    this.activity.showMessage("提示", paramBaseResponse.getHead().getReturnMsg());
  }
}
