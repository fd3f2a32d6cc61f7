/*
 * Routes clicks on the record detail screen. The reason text opens DrawBackDialogActivity, and the
 * contact container opens the dialer with servicePhone.
 */
package com.sylador.creditcard.activity.drawback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class DrawbackRecordInfoClickListener extends SingleClickListener {
	final DrawbackRecordInfoActivity activity;

	DrawbackRecordInfoClickListener(DrawbackRecordInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSingleClick(View v) {
		switch (v.getId()) {
		case R.id.text_drawback_record_reason:
			Intent intent = new Intent(activity, DrawBackDialogActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.container_drawback_record_contact:
			// ACTION_DIAL only fills in the number. The user still has to start the call.
			intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+activity.servicePhone));
			activity.startActivity(intent);
			break;
		}
	}
}
