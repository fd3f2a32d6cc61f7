/*
 * Click handler that closes the fragment's error dialog, which showErrorDialog assigns before
 * showing it.
 */
package com.sylador.creditcard.activity.diy.home;

import android.view.View;

class DismissClickListener implements View.OnClickListener{

	final HomeFragment fragment;
	DismissClickListener(HomeFragment fragment){
		this.fragment = fragment;
	};
	@Override
	public void onClick(View v) {
		fragment.errorDialog.dismiss();
		
	}
	
	
}
