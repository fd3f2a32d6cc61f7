package com.sylador.creditcard.activity.welcome;

import android.widget.CheckBox;

import com.sylador.creditcard.response.AttentionFlagResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.MessageUtil;

/**
 * Handles the reply to a follow request; progressDialog is dismissed on success.
 */
class AttentionCallback
  implements ResponseCallback
{
  final AdInfoActivity activity;
  private final String followFlag;
  private final CheckBox followCheckBox;

  AttentionCallback(AdInfoActivity paramAdInfoActivity, String paramString, CheckBox paramCheckBox)
  {
    this.activity = paramAdInfoActivity;
    this.followFlag = paramString;
    this.followCheckBox = paramCheckBox;
  }

  public void onSuccess(BaseResponse paramBaseResponse)
  {
    this.activity.progressDialog.dismiss();
    AttentionFlagResponse localAttentionFlagResponse = (AttentionFlagResponse)paramBaseResponse;
    // Only a returned flag of "1" shows the success toast.
    if ("1".equals(localAttentionFlagResponse.getAttentionFlag()))
      MessageUtil.showToast(this.activity, "关注成功");
  }

  public void onFailure(BaseResponse paramBaseResponse) {
    this.activity.showMessage("提示", paramBaseResponse.getHead().getReturnMsg());

    // On failure the box is set back by the flag that was sent: checked for "0", unchecked
    // otherwise.
    if (this.followFlag.equals("0"))
      this.followCheckBox.setChecked(true);
    else
      this.followCheckBox.setChecked(false);
  }
}
