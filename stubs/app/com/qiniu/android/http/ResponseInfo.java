/*
 * Stand-in for com.qiniu.android.http.ResponseInfo of the Qiniu Android SDK. The real SDK is
 * served, but it uploads only to Qiniu's cloud, which can't be reached from here; this stand-in
 * goes with the stand-in UploadManager, which stores the upload on this machine. It keeps the
 * SDK's status fields and the member the app calls: isOK().
 */
package com.qiniu.android.http;

public final class ResponseInfo {

	/** HTTP status the cloud would answer with (200 on success). */
	public final int statusCode;

	/** Request id the cloud gives every answer it makes (null when no answer came). */
	public final String reqId;

	/** Error text of the answer, null on success. */
	public final String error;

	public ResponseInfo(int statusCode, String reqId, String error) {
		this.statusCode = statusCode;
		this.reqId = reqId;
		this.error = error;
	}

	/** As in the SDK: the cloud answered 200 without an error. */
	public boolean isOK() {
		return statusCode == 200 && error == null && reqId != null;
	}
}
