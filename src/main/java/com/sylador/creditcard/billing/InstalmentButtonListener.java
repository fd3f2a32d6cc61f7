/*
 * Routes clicks on the instalment button to InstalmentQueryFragment.confirmInstalment and ignores
 * any other view id; as a SingleClickListener it receives clicks through onSingleClick.
 */
package com.sylador.creditcard.billing;

import android.view.View;

import com.sylador.creditcard.R;
import com.sylador.creditcard.util.SingleClickListener;

class InstalmentButtonListener extends SingleClickListener {

	final InstalmentQueryFragment fragment;

	InstalmentButtonListener(InstalmentQueryFragment instalmentQueryFragment) {
		fragment = instalmentQueryFragment;
	}

	@Override
	public void onSingleClick(View view) {
		switch (view.getId()) {
		case R.id.instalment_button:
			fragment.confirmInstalment();
			break;
		}
	}
}
