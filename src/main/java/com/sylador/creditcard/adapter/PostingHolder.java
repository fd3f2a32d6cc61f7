/*
 * Caches the five TextViews of one posting row.
 */
package com.sylador.creditcard.adapter;

import android.widget.TextView;

class PostingHolder {
	final PostingAdapter adapter;
	public TextView amountText;
	public TextView effDateText;
	public TextView postDateText;
	public TextView cardNbrText;
	public TextView descriptionText;

	PostingHolder(PostingAdapter adapter) {
		this.adapter = adapter;
	}
}
