/*
 * Handles the server reply to a follow or unfollow request for one promotion row. It writes into
 * the PromotionAdapter's shared checkedStates map and, on failure, its checkBoxes map. On success
 * the state stored comes from the server's returned flag. On failure the row is put back to the
 * opposite of what was submitted.
 */
package com.sylador.creditcard.adapter;

import android.widget.CheckBox;

import com.sylador.creditcard.response.AttentionFlagResponse;
import com.sylador.creditcard.system.BaseResponse;
import com.sylador.creditcard.system.ResponseCallback;
import com.sylador.creditcard.util.MessageUtil;

/**
* 关注状态提交后的回调函数
*/
class AttentionCallback implements ResponseCallback {
	final PromotionAdapter adapter;		// 促销活动adapter
	/**
	 * Holds "1" or "0", as AttentionClickListener chose from the checkbox state after the click.
	 */
	private final String submittedFlag;		// 提交的关注状态
	private final int position;		// 当前活动位置

	/**
	 * 构造函数
	 * @param adapter 促销活动adapter
	 * @param position 当前活动位置
	 * @param submittedFlag 提交的关注状态
	 */
	AttentionCallback(PromotionAdapter adapter, int position, String submittedFlag) {
		this.adapter = adapter;
		this.position = position;
		this.submittedFlag = submittedFlag;
	}
	
	/**
	 * 成功后返回
	 */
	@Override
	public void onSuccess(BaseResponse response) {
		// Closes the spinner that submitAttention opened before sending.
		adapter.loadingDialog.dismiss();
		AttentionFlagResponse resp = (AttentionFlagResponse) response;
		// Only "1" counts as followed; any other value, null included, stores false. The CheckBox
		// itself is not touched here, so the stored state shows on the next getView.
		if ("1".equals(resp.getAttentionFlag())) {
			MessageUtil.showToast(adapter.context, "关注成功");
			adapter.checkedStates.put(position, true);
		} else {
			adapter.checkedStates.put(position, false);
		}
	}

	/**
	 * 提交失败后返回，恢复提交前的选中状态
	 */
	@Override
	public void onFailure(BaseResponse response) {
		// showAlert also dismisses a showing loading dialog, so this branch needs no separate
		// dismiss.
		adapter.showAlert("提示", response.getHead().getReturnMsg());
		// A submitted "0" means the user had just unticked the box, so failure ticks it again. A
		// submitted "1" is unticked. The CheckBox is looked up by position in the adapter's
		// checkBoxes map.
		if (submittedFlag.equals("0")) {
			((CheckBox) adapter.checkBoxes.get(position)).setChecked(true);
			adapter.checkedStates.put(position, true);
		} else {
			((CheckBox) adapter.checkBoxes.get(position)).setChecked(false);
			adapter.checkedStates.put(position, false);
		}
	}

}
