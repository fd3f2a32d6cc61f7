/*
 * Routes clicks on the drawback info screen by view id. The done button calls onActionClick, the
 * status text opens DrawBackDialogActivity, and the contact container opens the dialer.
 */
package com.sylador.creditcard.activity.drawback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class DrawbackInfoClickListener extends SingleClickListener {
	final DrawbackInfoActivity activity;

	DrawbackInfoClickListener(DrawbackInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSingleClick(View v) {
		switch (v.getId()) {
		case R.id.button_drawback_info_done:
			activity.onActionClick();
			break;
		case R.id.text_drawback_info_status3:
			Intent intent = new Intent(activity, DrawBackDialogActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.container_drawback_info_contact:
			// ACTION_DIAL only fills in servicePhone on the dialer screen. The user still places
			// the call.
			intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+activity.servicePhone));
			activity.startActivity(intent);
			break;
		}
	}
}
