/*
 * Handles a tap on a promotion's follow checkbox. When the user is logged in, the checkbox state
 * after the tap becomes the flag, and the adapter submits it with the item's trimmed "GlobalId".
 * Otherwise the tap is undone, the row is stored as not followed, and a "MYCALENDAR" action is
 * dispatched through the hosting CalActivity.
 */
package com.sylador.creditcard.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.sylador.creditcard.activity.calendar.CalActivity;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.SingleClickListener;

import java.util.Map;

/**
* 关注按钮被点击的监听器
*/
class AttentionClickListener extends SingleClickListener {
	final PromotionAdapter adapter;		// 促销活动adapter
	private final Map item;		// 每个活动的原始数据
	private final int position;		// 每个活动的位置

	/**
	 * 构造函数
	 * @param adapter 促销活动adapter
	 * @param item 活动的原始数据
	 * @param position 活动的位置
	 */
	AttentionClickListener(PromotionAdapter adapter, Map item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onSingleClick(View view) {
		if (AppUtils.isLoggedIn(adapter.context)) {
			String flag = "";
			// A CheckBox has already toggled by the time its click listener runs, so isChecked is
			// the state the user asked for: ticked sends "1", unticked sends "0".
			if (((CheckBox) view).isChecked()) {
				flag = "1";
			} else {
				flag = "0";
			}
			adapter.submitAttention(item.get("GlobalId").toString().trim(),
					flag, position);
			MessageUtil.logTagged("ff", "" + ((CheckBox) view).isChecked());
		} else {
			((CheckBox) view).setChecked(false);
			adapter.checkedStates.put(position, false);
			((CalActivity) adapter.context).clickDispatch.dispatchAction(
					"MYCALENDAR", "Y", false, adapter.loadingDialog);
		}

	}
}
