/*
 * Stand-in for com.qiniu.android.storage.UploadOptions of the Qiniu Android SDK (see UploadManager
 * in this folder for why). It is only the type of UploadManager.put's last parameter: the app
 * passes null there (no mime type, no custom variables, no progress or cancel signal), so the
 * stand-in has no options to carry.
 */
package com.qiniu.android.storage;

public final class UploadOptions {
	private UploadOptions() {
	}
}
