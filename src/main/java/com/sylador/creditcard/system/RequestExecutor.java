/*
 * Performs one blocking HTTP exchange for a request and returns the reply as a map. sendRequest
 * checks connectivity and that a session token, cipher key and IV exist. It then POSTs to the URL
 * from buildUrl, with headers, the session cookie, an HMAC signature and the body set by
 * buildRequestBody. The reply is read fully and gunzipped when marked as gzip. A reply containing
 * a known error marker is swapped for a bundled asset, and any other reply is Base64-decoded and
 * parsed from XML. No connectivity or a non-200 status raises an exception, while a missing
 * session yields the bundled timeout reply.
 */
package com.sylador.creditcard.system;

import android.content.Context;
import android.content.pm.PackageManager;

import com.sylador.creditcard.crypto.Base64Util;
import com.sylador.creditcard.crypto.CipherUtil;
import com.sylador.creditcard.crypto.CryptoUtil;
import com.sylador.creditcard.crypto.HandshakeClient;
import com.sylador.creditcard.util.AppUtils;
import com.sylador.creditcard.util.GzipDecoder;
import com.sylador.creditcard.util.MessageUtil;
import com.sylador.creditcard.util.XmlToMapParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RequestExecutor {
    private Context context;

    public RequestExecutor(Context context) {
        this.context = context;
    }

    /**
     * If the package cannot be found this returns null, which then appears as the version in the
     * user agent.
     */
    private String getAppVersion(Context context) {
        String verName = null;
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * For example, version "2.1" and platform "Android1.5" give "LightPole/2.1/android1.5".
     */
    private final String buildUserAgent(String platform, String version) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("LightPole").append("/").append(version).append("/").append(platform.toLowerCase());
        return buffer.toString();
    }

    /**
     * With a known length this reads at most that many bytes, up to 512 per call, and stops early
     * at end of stream. With -1 it reads until end of stream. For example, length 1200 reads 512,
     * 512 and then 176 when each read fills its request.
     */
    private void readStream(InputStream in, long length, ByteArrayOutputStream buffer) throws IOException {
        byte[] bytes = new byte[512];
        int ret;
        if (length != -1) {
            while (length > 0) {
                // The cast happens only when the remaining length is below 512, so it fits in an
                // int.
                ret = in.read(bytes, 0, length<bytes.length?(int)length:bytes.length);
                if (ret == -1) {
                    break;
                }
                length -= ret;
                buffer.write(bytes, 0, ret);
            }
        } else {
            while ((ret = in.read(bytes, 0, bytes.length)) != -1) {
                buffer.write(bytes, 0, ret);
            }
        }
    }
    private byte[] buildRequestBody(HttpURLConnection conn, BaseRequest req) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] data = null;
        // The session token is a credential; only its presence is logged
        MessageUtil.logTagged("uu", "-----X-Emp-Cookie---" + (HandshakeClient.sessionToken == null ? "null" : "***"));
        MessageUtil.logTagged("uu", "-----Cookie---" + (HandshakeClient.sessionToken == null ? "null" : "***"));

        conn.setRequestProperty("Accept","text/vnd.wap.wml");
        conn.setRequestProperty("User-Agent", buildUserAgent("Android1.5", getAppVersion(context)));
        conn.setRequestProperty("Pragma", "no-cache");
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.setRequestProperty("Proxy-Connection", "Keep-Alive");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

        // Both headers carry the same session token from HandshakeClient.
        conn.setRequestProperty("X-Emp-Cookie", HandshakeClient.sessionToken);
        conn.setRequestProperty("Cookie", HandshakeClient.sessionToken);

        // The HMAC covers the final double-Base64 text, which is the exact string sent as the
        // body.
        String param = req.buildSignedBody();
        // Without a MAC key the request goes out with no signature header.
        if (param != null && HandshakeClient.clientMacKey != null) {
            conn.setRequestProperty("X-Emp-Signature", CryptoUtil.computeHmac(param, HandshakeClient.clientMacKey, "HmacSHA1"));
        }

        if (param != null) {
            // Content-Length is the UTF-8 byte count, which matches the bytes sendRequest writes.
            data = param.getBytes("UTF-8");
            conn.setRequestProperty("Content-Length", "" + data.length);
        } else {
            conn.setRequestProperty("Content-Length", "0");
        }

        return data;
    }

    /**
     * This returns decompressed bytes only when Content-Encoding is exactly "gzip" after trimming.
     * Otherwise it returns null and the caller keeps the raw bytes.
     */
    private byte[] decodeGzipResponse(HttpURLConnection conn, byte[] data) throws IOException {
        byte[] record = null;
        String encoding = conn.getHeaderField("Content-Encoding");
        if (encoding == null) {
            encoding = "not gzip";
        }

        if (encoding != null && encoding.trim().equals("gzip")) {
            record = GzipDecoder.decompress(data);
        }

        return record;
    }
	@SuppressWarnings("rawtypes")
    public Map sendRequest(BaseRequest req, Context context) throws Exception {
        Map result = null;
        if(NetworkChecker.isNetworkAvailable(context)){
            // Without an established session and cipher parameters the request is treated as a timeout
            if (HandshakeClient.sessionToken != null && !"".equals(HandshakeClient.sessionToken) && CipherUtil.cipherKey!= null && !"".equals(CipherUtil.cipherKey) && CipherUtil.cipherIv != null && !"".equals(CipherUtil.cipherIv)) {
                String urlStr = req.buildUrl();
                URL url = new URL(urlStr);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // The finally block disconnects on every outcome, including the exception thrown
                // for a non-200 status.
                try {
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                // The connect timeout is 60 seconds and the read timeout is 90 seconds.
                conn.setConnectTimeout(60000);
                conn.setReadTimeout(90000);
                byte[] data = buildRequestBody(conn, req);
                OutputStream out = conn.getOutputStream();
                out.write(data);
                out.close();
                
                if (conn.getResponseCode() == 200) {
                    InputStream cis = conn.getInputStream();
                    ByteArrayOutputStream bufOut = new ByteArrayOutputStream(1024);
                    // A length of -1 means unknown, so the whole stream is read until it ends.
                    readStream(cis, -1, bufOut);
                    cis.close();
                    byte[] serverBytesClientTransformed = bufOut.toByteArray();
                    bufOut.close();

                    byte[] decryptBytes = decodeGzipResponse(conn, serverBytesClientTransformed);

                    byte[] recordBytesAsServerSent = decryptBytes != null ? decryptBytes : serverBytesClientTransformed;

                    String recordAsServerSent = new String(recordBytesAsServerSent, "UTF-8");

                    MessageUtil.logTagged("json" ,"RespNoDec:"+recordAsServerSent);

                    // Known server error markers are replaced by bundled responses
                    if (recordAsServerSent != null && recordAsServerSent.contains("timeout")) {

                        result = XmlToMapParser.parseXml(AppUtils.readAssetText("timeout",context));
                    }else if(recordAsServerSent != null && recordAsServerSent.contains("服务正在升级中")){
                    	result = XmlToMapParser.parseXml(AppUtils.readAssetText("serverUpkeep",context));
                    }else if(recordAsServerSent != null && recordAsServerSent.contains("验证失败")){
                        result = XmlToMapParser.parseXml(AppUtils.readAssetText("verificationFailed",context));
                    }else if (recordAsServerSent == null || recordAsServerSent.equals("")) {
                        result = null;
                    } else {

                        recordAsServerSent = Base64Util.decode(recordAsServerSent);
                        MessageUtil.logTagged("json" ,"Resp:"+recordAsServerSent);
                        result = XmlToMapParser.parseXml(recordAsServerSent);
                        // The shared error text is cleared only after a reply is decoded normally.
                        BaseActivity.lastError = "";
                    }
                } else {
                    throw new Exception("网络连接失败！");
                }
                } finally {
                    conn.disconnect();
                }
            } else {
            	// This is reached when the session token, key or IV is null or empty. No network
            	// call is made, and the bundled timeout reply is returned as if the server had
            	// sent it.
            	result = XmlToMapParser.parseXml(AppUtils.readAssetText("timeout",context));
            }
        }else {
            throw new Exception("网络连接失败！");
        }
        return result;
    }
}
