/*
 * Stand-in for com.qiniu.android.storage.UpCompletionHandler of the Qiniu Android SDK (see
 * UploadManager in this folder for why): told on the main thread when an upload has ended.
 */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
	/**
	 * key: the key of the upload; info: how it ended; response: the cloud's JSON answer (null
	 * when the upload failed).
	 */
	void complete(String key, ResponseInfo info, JSONObject response);
}
