package com.sylador.creditcard;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;

/**
 * Carries the page key of one request through to its response.
 */
class PageResponseCallback
  implements ResponseCallback
{
  final MqttTestActivity activity;
  private final String pageKey;
  
  PageResponseCallback(MqttTestActivity paramMqttTestActivity, String paramString)
  {
    this.activity = paramMqttTestActivity;
    this.pageKey = paramString;
  }
  
  @Override
  public void onFailure(BaseResponse paramBaseResponse)
  {
    MqttTestActivity.access$400(this.activity, "提示", paramBaseResponse.getStatus().getMessage());
  }
  
  /**
   * The response is bundled under "resp" and handed to the fragment before access$200 receives the
   * fragment. After that, access$700 gets the same page key.
   */
  @Override
  public void onSuccess(BaseResponse paramBaseResponse)
  {
    this.activity.progressDialog.dismiss();
    Bundle localBundle = new Bundle();
    localBundle.putSerializable("resp", paramBaseResponse);
    Fragment localFragment = MqttTestActivity.access$100(this.activity, MqttTestActivity.access$500(this.activity, this.pageKey));
    localFragment.a(localBundle);
    MqttTestActivity.access$200(this.activity, localFragment);
    MqttTestActivity.access$700(this.activity, this.pageKey);
  }
}
