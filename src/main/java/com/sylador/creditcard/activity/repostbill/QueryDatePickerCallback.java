package com.sylador.creditcard.activity.repostbill;

import android.content.Intent;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

class QueryDatePickerCallback
  implements ResponseCallback
{
  final QueryDatePickerForRepostBillActivity activity;
  
  QueryDatePickerCallback(QueryDatePickerForRepostBillActivity paramQueryDatePickerForRepostBillActivity)
  {
    this.activity = paramQueryDatePickerForRepostBillActivity;
  }
  
  @Override
  public void onFailure(BaseResponse paramBaseResponse)
  {
    // displayMessage closes the loading dialog before showing the server message.
    QueryDatePickerForRepostBillActivity.displayMessage(this.activity, "提示", paramBaseResponse.getHead().getReturnMsg());
  }
  
  @Override
  public void onSuccess(BaseResponse paramBaseResponse)
  {
    // On success the response goes to QueryHistoryBillsByDateActivity under "resp", where it is
    // read as a BillHistoryResponse.
    this.activity.loadingDialog.dismiss();
    Intent localIntent = new Intent(this.activity, QueryHistoryBillsByDateActivity.class);
    localIntent.putExtra("resp", paramBaseResponse);
    this.activity.startActivity(localIntent);
  }
}
