/*
 * Handles the reply to the history-bill date query. A failure goes through displayMessage, which
 * closes the loading dialog and shows the return message. A success closes the loading dialog and
 * opens QueryHistoryBillsByDateActivity with the response under "resp".
 */
package com.sylador.creditcard.activity.repostbill;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class QueryDatePickerCallback
  implements ResponseCallback
{
  final QueryDatePickerForRepostBillActivity activity;
  
  QueryDatePickerCallback(QueryDatePickerForRepostBillActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onFailure(BaseResponse response)
  {
    QueryDatePickerForRepostBillActivity.displayMessage(this.activity, "提示", response.getHead().getReturnMsg());
  }
  
  @Override
  public void onSuccess(BaseResponse response)
  {
    this.activity.loadingDialog.dismiss();
    Intent intent = new Intent(this.activity, QueryHistoryBillsByDateActivity.class);
    intent.putExtra("resp", response);
    this.activity.startActivity(intent);
  }
}
