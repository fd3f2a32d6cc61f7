/*
 * Handles the reply to a follow request made from AdInfoActivity. On success it closes the
 * progress dialog and shows a toast, but only when the returned attention flag is 1. On failure it
 * shows the reply's message and sets the checkbox from the flag that was sent.
 */
package com.sylador.creditcard.activity.welcome;

import android.widget.CheckBox;

import com.sylador.creditcard.response.AttentionFlagResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.MessageUtil;

class AttentionCallback
  implements ResponseCallback
{
  final AdInfoActivity activity;
  private final String followFlag;
  private final CheckBox followCheckBox;

  AttentionCallback(AdInfoActivity activity, String followFlag, CheckBox followCheckBox)
  {
    this.activity = activity;
    this.followFlag = followFlag;
    this.followCheckBox = followCheckBox;
  }

  public void onSuccess(BaseResponse response)
  {
    this.activity.progressDialog.dismiss();
    AttentionFlagResponse attentionResponse = (AttentionFlagResponse)response;
    if ("1".equals(attentionResponse.getAttentionFlag()))
      MessageUtil.showToast(this.activity, "关注成功");
  }

  public void onFailure(BaseResponse response) {
    this.activity.showMessage("提示", response.getHead().getReturnMsg());

    // followFlag is the flag sent with the request, not the reply: a sent value of 0 leaves the
    // box checked, and any other value leaves it unchecked.
    if (this.followFlag.equals("0"))
      this.followCheckBox.setChecked(true);
    else
      this.followCheckBox.setChecked(false);
  }
}
