/*
 * Dispatches taps on the main drawback menu by view id. One entry opens the upload screen and one
 * asks the activity to load the application list. Three entries open AgreeMentActivity with a flag
 * string that chooses which document it shows.
 */
package com.sylador.creditcard.activity.drawback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.activity.agreements.AgreeMentActivity;
import com.sylador.creditcard.util.SingleClickListener;

class DrawbackMainClickListener extends SingleClickListener {
	final DrawbackMainActivity activity;

	DrawbackMainClickListener(DrawbackMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSingleClick(View v) {
		// Shared by the three document cases. Each case builds a fresh Bundle holding only the
		// flag key.
		Bundle bundle;
		switch (v.getId()) {
		case R.id.container_drawback_apply:
			Intent intentUpload = new Intent(activity, DrawbackUploadActivity.class);
			activity.startActivity(intentUpload);
			break;
		case R.id.container_drawback_reocrd:
			// This entry starts no screen itself. What follows depends on loadApplyList.
			activity.loadApplyList();
			break;
		case R.id.container_drawback_info:
			bundle = new Bundle();
			bundle.putString("flag", "Rebate_CountryList");
			AgreeMentActivity.start(activity, bundle);
			break;
		case R.id.container_drawback_help:
			bundle = new Bundle();
			bundle.putString("flag", "Rebate_TravelMustSee");
			AgreeMentActivity.start(activity, bundle);
			break;
		case R.id.container_drawback_phone:
			bundle = new Bundle();
			bundle.putString("flag", "Rebate_ProceduresDetailed");
			AgreeMentActivity.start(activity, bundle);
			break;
		}
	}
}
