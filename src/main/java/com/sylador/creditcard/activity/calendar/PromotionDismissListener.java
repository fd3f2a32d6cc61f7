/*
 * Click listener that closes PromotionListActivity's promptDialog, the confirm dialog built in
 * showPrompt. onClick is synchronized on the listener.
 */
package com.sylador.creditcard.activity.calendar;

import android.view.View;

class PromotionDismissListener implements View.OnClickListener {
	final PromotionListActivity activity;

	PromotionDismissListener(PromotionListActivity activity) {
		this.activity = activity;
	}

	@Override
	public synchronized void onClick(View v) {
		activity.promptDialog.dismiss();

	}

}
