/*
 * Item-click listener that calls onSingleItemClick only when RapidClickGuard accepts the click.
 * The guard's time is shared with SingleClickListener, so clicks of both kinds throttle each
 * other.
 */
package com.sylador.creditcard.util;

import android.view.View;
import android.widget.AdapterView;

public abstract class SingleItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (!RapidClickGuard.isRapidClick())
			onSingleItemClick(parent, view, position, id);
	}

	public abstract void onSingleItemClick(AdapterView<?> parent, View view,
			int position, long id);
}
