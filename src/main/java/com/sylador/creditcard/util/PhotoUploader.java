/*
 * Uploads a photo file in one HTTP POST and returns the reply as text. upload checks connectivity
 * and has FileChunkWriter write the body into memory. applyHeaders then adds client headers, the
 * session cookie, an HMAC-SHA1 body signature when a MAC key exists, and token, channel and
 * sequence. A 200 reply is read fully, gunzipped when marked gzip, and decoded as UTF-8.
 */
package com.sylador.creditcard.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.sylador.creditcard.crypto.Base64Util;
import com.sylador.creditcard.crypto.CryptoUtil;
import com.sylador.creditcard.crypto.HandshakeClient;
import com.sylador.creditcard.system.NetworkChecker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class PhotoUploader {

	File photoFile;
	private Context context;
	private String uploadUrl = "http://mobile.bank.example:8080/ebank/photo_ets?app=ebank&o=a";
	private int channelId;
	private int requestSeq;
	private String token;

    public PhotoUploader(Context context, int channelId, int requestSeq,
                         String token, File photoFile) {
        this.context = context;
        this.channelId = channelId;
        this.requestSeq = requestSeq;
        this.token = token;
        this.photoFile = photoFile;
    }

	/**
	 * Returns null if the package lookup fails.
	 */
	private String getAppVersion(Context context) {
		String versionName = null;
		try {
			String pkName = context.getPackageName();
			versionName = context.getPackageManager().getPackageInfo(pkName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	private final String buildUserAgent(String mobile, String vesionName) {
		StringBuffer buff = new StringBuffer();
		buff.append("LightPole/");
		buff.append(vesionName);
		buff.append("/");
		buff.append(mobile.toLowerCase());
		return buff.toString();
	}

	/**
	 * Reads in 512-byte chunks. A remainingMax of -1 reads to end of stream; otherwise at most
	 * that many bytes are read, stopping early at end of stream.
	 */
	private void copyStream(InputStream input, long remainingMax,
			ByteArrayOutputStream output) throws IOException {

		byte[] buf = new byte[512];

		if (remainingMax != -1) {
			while (remainingMax > 0) {
				int read = input.read(buf, 0,
						remainingMax < 512 ? (int) remainingMax : 512);
				if (read == -1) {
					break;
				}
				remainingMax -= read;
				output.write(buf, 0, read);
			}
			return;
		}
		int read;
		while ((read = input.read(buf, 0, 512)) != -1) {
			output.write(buf, 0, read);
		}
	}
	
	private byte[] applyHeaders(HttpURLConnection con,byte[] buffer) throws InvalidKeyException, NoSuchAlgorithmException{
	    con.setRequestProperty("Accept", "text/vnd.wap.wml");
        con.setRequestProperty("User-Agent",
                buildUserAgent("Android1.5", getAppVersion(context)));
        con.setRequestProperty("Pragma", "no-cache");
        con.setRequestProperty("Connection", "Keep-Alive");
        con.setRequestProperty("Proxy-Connection", "Keep-Alive");
        con.setRequestProperty("Content-Type",
                "multipart/form-data;boundary=" + UUID.randomUUID().toString());
        con.setRequestProperty("X-Emp-Cookie", HandshakeClient.sessionToken);
        con.setRequestProperty("Cookie", HandshakeClient.sessionToken);
        if (null != buffer&&null != HandshakeClient.clientMacKey) {
            // Signs the exact body bytes written later, Base64-encoded, and only when both the
            // body and the MAC key are present.
            String sign = Base64Util.encode(CryptoUtil.computeHmac(buffer,HandshakeClient.clientMacKey,"HmacSHA1"));
            con.setRequestProperty("X-Emp-Signature", sign);
        }
        // Sent as token|channelId|requestSeq, e.g. abc|3|7.
        con.setRequestProperty("others", token+"|"+channelId+"|"+requestSeq);
        return buffer;
	}
	
    /**
     * Null means not gzip, and upload then uses the raw bytes; the header must equal gzip after
     * trimming.
     */
    private byte[] decompressIfGzip(HttpURLConnection connection,byte[] buffer)throws IOException{
        String ct = connection.getHeaderField("Content-Encoding");
        if(ct == null){ct = "not gzip";}
        return ct != null && ct.trim().equals("gzip") ? GzipDecoder.decompress(buffer) : null;
    }
	
	public String upload() throws Exception {

		if (!NetworkChecker.isNetworkAvailable(context)) {
			throw new Exception("网络连接失败！");
		}

		URL url = new URL(uploadUrl);
		HttpURLConnection con = (HttpURLConnection) url.openConnection();
		con.setDoOutput(true);
		con.setRequestMethod("POST");
		con.setConnectTimeout(60000);
		con.setReadTimeout(90000);

		ByteArrayOutputStream bytesOutput = new ByteArrayOutputStream();
		FileChunkWriter writer = new FileChunkWriter(channelId,requestSeq,photoFile);
		writer.writeChunk(bytesOutput);
		byte[] buffer = bytesOutput.toByteArray();
        buffer = applyHeaders(con, buffer);
		OutputStream output = null;
		try {
		output = con.getOutputStream();
		output.write(buffer);

		// Any other status falls through to the exception below, and the finally block still
		// closes the output and disconnects.
		int status = con.getResponseCode();
		if (status == HttpURLConnection.HTTP_OK) {
		    // Advanced only after a 200, so the next call on this instance sends the next number.
		    requestSeq ++;
			InputStream input = con.getInputStream();
			ByteArrayOutputStream bytesInput = new ByteArrayOutputStream(1024);
			copyStream(input, -1, bytesInput);
			buffer = bytesInput.toByteArray();
			bytesInput.close();
			input.close();
			byte[] bytes = decompressIfGzip(con, buffer);
			if (null == bytes) {
				bytes = buffer;
			}
			
			String cookie = new String(bytes, "UTF-8");
			MessageUtil.logTagged("json", "RespNoDec:" + cookie);
			bytesOutput.close();
			output.close();
			return cookie;
		}

		throw new Exception("网络连接失败！");
		} finally {
			if (output != null) {
				output.close();
			}
			con.disconnect();
		}
	}
}
