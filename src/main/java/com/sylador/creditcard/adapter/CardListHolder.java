/*
 * Caches the number and nickname TextViews and the icon of one card row.
 */
package com.sylador.creditcard.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CardListHolder {
	final CardListAdapter2 adapter;
	TextView cardNumberText;
	TextView nicknameText;
	ImageView iconImage;

	CardListHolder(CardListAdapter2 adapter) {
		this.adapter = adapter;
	}
}
