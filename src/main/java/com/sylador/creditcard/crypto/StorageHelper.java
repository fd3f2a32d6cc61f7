package com.sylador.creditcard.crypto;

import android.app.Activity;

/**
 * The app's private store of handshake values (user codes, cookies), read by key.
 */
public class StorageHelper {
	public PreferenceStore database;

	public StorageHelper(Activity activity) {
		database = new PreferenceStore(activity, "handshake_store");
	}
}
