/*
 * Routes clicks on IntegralQueryActivity. The begin and end date views set isStartDate before
 * opening the date picker, so the activity knows which date the pick is for. The query button
 * starts the points query.
 */
package com.sylador.creditcard.activity.financial;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class IntegralQueryClickListener extends SingleClickListener {

	final IntegralQueryActivity activity;

	IntegralQueryClickListener(IntegralQueryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSingleClick(View v) {

		switch (v.getId()) {
		case R.id.BeginDate:
			activity.isStartDate = true;
			activity.showDatePicker();
			break;
		case R.id.EndDate:
			activity.isStartDate = false;
			activity.showDatePicker();
			break;
		case R.id.QueryButton:
			activity.queryPoints();
			break;
		}

	}

}
