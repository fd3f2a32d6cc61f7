/*
 * Holds the number and detail TextViews of one card-switch row.
 */
package com.sylador.creditcard.adapter;

import android.widget.TextView;

/**
* 卡片单条显示的持有者
*/
class CardSwitchHolder {
	final CardSwitchAdapter adapter;
	TextView cardNumberText;		// 卡号
	TextView detailText;		// 详细信息

	CardSwitchHolder(CardSwitchAdapter adapter) {
		this.adapter = adapter;
	}
}
