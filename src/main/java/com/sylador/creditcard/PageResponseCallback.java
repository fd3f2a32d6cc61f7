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
  
  PageResponseCallback(MqttTestActivity activity, String pageKey)
  {
    this.activity = activity;
    this.pageKey = pageKey;
  }
  
  @Override
  public void onFailure(BaseResponse response)
  {
    this.activity.showMessageDialog("提示", response.getHead().getReturnMsg());
  }
  
  /**
   * The response is bundled under "resp" and handed to the fragment before showFragment receives the
   * fragment. After that, updateTabStyles gets the same page key.
   */
  @Override
  public void onSuccess(BaseResponse response)
  {
    this.activity.loadingDialog.dismiss();
    Bundle bundle = new Bundle();
    bundle.putSerializable("resp", response);
    Fragment fragment = this.activity.createTabFragment(this.activity.tabTypeToIndex(this.pageKey));
    fragment.setArguments(bundle);
    this.activity.showFragment(fragment);
    this.activity.updateTabStyles(this.pageKey);
  }
}
