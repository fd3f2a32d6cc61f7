/*
 * Receives back stack change events from a FragmentManager while holding the LoginActivity it
 * serves.
 */
package com.sylador.creditcard.activity.account;

import android.support.v4.app.FragmentManager;

/**
 * 为 fragment manger 添加的callback
 */
class LoginFragmentCallback implements FragmentManager.OnBackStackChangedListener {
	final LoginActivity activity;

	/**
	 * The activity is fixed here and cannot be replaced later.
	 */
	LoginFragmentCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBackStackChanged() {
	}
}
