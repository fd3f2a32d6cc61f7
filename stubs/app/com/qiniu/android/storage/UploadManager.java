/*
 * Stand-in for com.qiniu.android.storage.UploadManager of the Qiniu Android SDK. The real SDK is
 * served, but it uploads only to Qiniu's cloud, which can't be reached from here. This stand-in
 * does on this machine what the SDK and the cloud do together for the one call the app makes,
 * put(byte[], key, token, handler, options):
 * - the SDK's own checks: data given and not empty, an upload token of the form
 *   "accessKey:encodedSign:encodedPutPolicy" whose policy is JSON with a scope;
 * - the cloud's checks it can make without the bucket owner's secret key (the signature is not
 *   checked): the policy's deadline has not passed (401 "expired token"), a scope "bucket:key"
 *   names this key (403);
 * - it stores the bytes under the key, in the folder <qiniu.storage.dir>/<bucket>/ (system
 *   property; default <java.io.tmpdir>/qiniu), and answers as the cloud does: the policy's
 *   returnBody with its magic variables $(key) $(fname) $(hash) $(etag) $(fsize) $(bucket)
 *   filled in, else {"hash":...,"key":...}. The hash is Qiniu's etag of the bytes. A byte upload
 *   has no file name, so $(fname) is the key, as the SDK sends it.
 * The work runs on its own thread; the handler is told on the main thread, as the SDK does.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.UUID;

public final class UploadManager {

	/** Status codes the SDK itself gives before anything is sent. */
	private static final int INVALID_ARGUMENT = -4;
	private static final int INVALID_TOKEN = -5;
	private static final int ZERO_SIZE = -6;
	private static final int NETWORK_ERROR = -1;

	private static final int BLOCK_SIZE = 4 * 1024 * 1024;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public void put(final byte[] data, final String key, final String token,
			final UpCompletionHandler completionHandler, final UploadOptions options) {
		if (completionHandler == null) {
			throw new IllegalArgumentException("no UpCompletionHandler");
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				final ResponseInfo[] info = new ResponseInfo[1];
				final JSONObject response = upload(data, key, token, info);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						completionHandler.complete(key, info[0], response);
					}
				});
			}
		}, "qiniu-upload").start();
	}

	private static JSONObject upload(byte[] data, String key, String token, ResponseInfo[] info) {
		if (data == null) {
			info[0] = new ResponseInfo(INVALID_ARGUMENT, null, "no input data");
			return null;
		}
		if (data.length == 0) {
			info[0] = new ResponseInfo(ZERO_SIZE, null, "file or data size is zero");
			return null;
		}
		JSONObject policy = parseToken(token);
		if (policy == null) {
			info[0] = new ResponseInfo(INVALID_TOKEN, null, "invalid token");
			return null;
		}
		String reqId = UUID.randomUUID().toString().replace("-", "");
		String scope = policy.optString("scope");
		int colon = scope.indexOf(':');
		String bucket = colon < 0 ? scope : scope.substring(0, colon);
		long deadline = policy.optLong("deadline", Long.MAX_VALUE);
		if (deadline < System.currentTimeMillis() / 1000) {
			return error(info, 401, reqId, "expired token");
		}
		String hash = etag(data);
		String storedKey = key != null ? key : hash;
		if (colon >= 0 && !scope.substring(colon + 1).equals(storedKey)) {
			return error(info, 403, reqId, "key doesn't match with scope");
		}
		File folder = new File(new File(System.getProperty("qiniu.storage.dir",
				new File(System.getProperty("java.io.tmpdir"), "qiniu").getPath())), bucket);
		File target = new File(folder, storedKey);
		try {
			File parent = target.getParentFile();
			if (!parent.isDirectory() && !parent.mkdirs()) {
				throw new IOException("cannot make " + parent);
			}
			FileOutputStream out = new FileOutputStream(target);
			try {
				out.write(data);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			info[0] = new ResponseInfo(NETWORK_ERROR, null, e.getMessage());
			return null;
		}
		String fname = key != null ? key : "?";
		try {
			JSONObject answer;
			String returnBody = policy.optString("returnBody", null);
			if (returnBody != null && returnBody.length() != 0) {
				String body = returnBody.replace("$(key)", jsonText(storedKey))
						.replace("$(fname)", jsonText(fname))
						.replace("$(hash)", jsonText(hash))
						.replace("$(etag)", jsonText(hash))
						.replace("$(fsize)", String.valueOf(data.length))
						.replace("$(bucket)", jsonText(bucket));
				answer = new JSONObject(body);
			} else {
				answer = new JSONObject();
				answer.put("hash", hash);
				answer.put("key", storedKey);
			}
			info[0] = new ResponseInfo(200, reqId, null);
			return answer;
		} catch (JSONException e) {
			return error(info, 400, reqId, "invalid returnBody");
		}
	}

	private static JSONObject error(ResponseInfo[] info, int status, String reqId, String text) {
		info[0] = new ResponseInfo(status, reqId, text);
		try {
			return new JSONObject().put("error", text);
		} catch (JSONException e) {
			return null;
		}
	}

	/** The put policy in the token, or null when the token is not an upload token. */
	private static JSONObject parseToken(String token) {
		if (token == null) {
			return null;
		}
		String[] parts = token.split(":");
		if (parts.length != 3 || parts[0].length() == 0 || parts[1].length() == 0) {
			return null;
		}
		try {
			byte[] decoded = Base64.decode(parts[2], Base64.URL_SAFE);
			JSONObject policy = new JSONObject(new String(decoded, Charset.forName("UTF-8")));
			return policy.optString("scope").length() == 0 ? null : policy;
		} catch (IllegalArgumentException e) {
			return null;
		} catch (JSONException e) {
			return null;
		}
	}

	/** The text as it stands inside a JSON string literal. */
	private static String jsonText(String text) {
		String quoted = JSONObject.quote(text);
		return quoted.substring(1, quoted.length() - 1);
	}

	/**
	 * Qiniu's etag: for up to 4 MB, 0x16 followed by the SHA-1 of the bytes; above, 0x96
	 * followed by the SHA-1 of the SHA-1s of the 4 MB blocks; URL-safe Base64.
	 */
	private static String etag(byte[] data) {
		try {
			MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
			byte[] out = new byte[21];
			if (data.length <= BLOCK_SIZE) {
				out[0] = 0x16;
				System.arraycopy(sha1.digest(data), 0, out, 1, 20);
			} else {
				MessageDigest all = MessageDigest.getInstance("SHA-1");
				for (int start = 0; start < data.length; start += BLOCK_SIZE) {
					int end = Math.min(data.length, start + BLOCK_SIZE);
					all.update(sha1.digest(Arrays.copyOfRange(data, start, end)));
				}
				out[0] = (byte) 0x96;
				System.arraycopy(all.digest(), 0, out, 1, 20);
			}
			return Base64.encodeToString(out, Base64.URL_SAFE | Base64.NO_WRAP);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
