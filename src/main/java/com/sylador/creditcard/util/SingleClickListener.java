/*
 * Click listener that calls onSingleClick only when RapidClickGuard accepts the click.
 */
package com.sylador.creditcard.util;

import android.view.View;

public abstract class SingleClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		if (!RapidClickGuard.isRapidClick())
			onSingleClick(v);
	}
	
	public abstract void onSingleClick(View v);
}
