package com.sylador.creditcard.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
* 促销活动模块列表项的持有者
*/
class PromotionHolder {
	/**
	 * Views of one promotion row. The checkbox is also recorded in the adapter's checkBoxes map
	 * when inflated.
	 */
	final PromotionAdapter adapter;		// 优惠活动的adapter
	ImageView iconImage;		// 图标图片
	TextView nameText;		// 活动名称
	TextView dateText;		// 活动日期
	CheckBox checkBox;		// 关注的按钮

	/**
	 * 构造函数
	 * @param adapter 优惠活动adapter
	 */
	PromotionHolder(PromotionAdapter adapter) {
		this.adapter = adapter;
	}
}
