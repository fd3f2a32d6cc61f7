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
    this.activity.showMessageDialog("提示", paramBaseResponse.getHead().getReturnMsg());
  }
  
  /**
   * The response is bundled under "resp" and handed to the fragment before showFragment receives the
   * fragment. After that, updateTabStyles gets the same page key.
   */
  @Override
  public void onSuccess(BaseResponse paramBaseResponse)
  {
    this.activity.loadingDialog.dismiss();
    Bundle localBundle = new Bundle();
    localBundle.putSerializable("resp", paramBaseResponse);
    Fragment localFragment = this.activity.createTabFragment(this.activity.tabTypeToIndex(this.pageKey));
    localFragment.setArguments(localBundle);
    this.activity.showFragment(localFragment);
    this.activity.updateTabStyles(this.pageKey);
  }
}
