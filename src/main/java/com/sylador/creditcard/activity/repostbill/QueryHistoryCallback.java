package com.sylador.creditcard.activity.repostbill;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class QueryHistoryCallback
  implements ResponseCallback
{
  final QueryHistoryBillsByDateActivity activity;
  
  QueryHistoryCallback(QueryHistoryBillsByDateActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onFailure(BaseResponse response)
  {
    QueryHistoryBillsByDateActivity.displayMessage(this.activity, "提示", response.getHead().getReturnMsg());
  }
  
  @Override
  public void onSuccess(BaseResponse response)
  {
    // On success the result screen opens with the same flags used for going home. The response is
    // passed under "resp" and read there as RepostHistoryBillResponse.
    this.activity.loadingDialog.dismiss();
    Intent intent = new Intent(this.activity, RepostHistoryBillActivity.class);
    intent.putExtra("resp", response);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    this.activity.startActivity(intent);
  }
}
