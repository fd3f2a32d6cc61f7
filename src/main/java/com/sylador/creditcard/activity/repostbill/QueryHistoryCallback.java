package com.sylador.creditcard.activity.repostbill;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class QueryHistoryCallback
  implements ResponseCallback
{
  final QueryHistoryBillsByDateActivity activity;
  
  QueryHistoryCallback(QueryHistoryBillsByDateActivity paramQueryHistoryBillsByDateActivity)
  {
    this.activity = paramQueryHistoryBillsByDateActivity;
  }
  
  @Override
  public void onFailure(BaseResponse paramBaseResponse)
  {
    QueryHistoryBillsByDateActivity.displayMessage(this.activity, "提示", paramBaseResponse.getHead().getReturnMsg());
  }
  
  @Override
  public void onSuccess(BaseResponse paramBaseResponse)
  {
    // On success the result screen opens with the same flags used for going home. The response is
    // passed under "resp" and read there as MsgResponse2.
    this.activity.loadingDialog.dismiss();
    Intent localIntent = new Intent(this.activity, RepostHistoryBillActivity.class);
    localIntent.putExtra("resp", paramBaseResponse);
    localIntent.setFlags(67108864);
    this.activity.startActivity(localIntent);
  }
}
