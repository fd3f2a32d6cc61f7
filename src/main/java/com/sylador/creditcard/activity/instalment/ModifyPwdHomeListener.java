/*
 * Sends the user from the password screen back to HomeAcitvity on click. Because of
 * FLAG_ACTIVITY_CLEAR_TOP, when a home instance is already in the task, the screens above it are
 * closed.
 */
package com.sylador.creditcard.activity.instalment;

import android.content.Intent;
import android.view.View;

import com.sylador.creditcard.activity.welcome.HomeAcitvity;

class ModifyPwdHomeListener implements View.OnClickListener {
	final ModifyPwdActivity activity;

	ModifyPwdHomeListener(ModifyPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, HomeAcitvity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
