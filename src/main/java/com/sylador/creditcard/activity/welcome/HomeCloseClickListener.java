/*
 * Click handler that only dismisses the home activity's message dialog and leaves the activity
 * open.
 */
package com.sylador.creditcard.activity.welcome;

import android.view.View;

class HomeCloseClickListener implements View.OnClickListener {

	final HomeAcitvity activity;
	
	HomeCloseClickListener(HomeAcitvity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.messageDialog.dismiss();
	}

}
