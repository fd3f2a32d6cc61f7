/*
 * Sends HTTP requests to the server and returns each reply body as a String, or as bytes for
 * application/octet-stream. send adds the fixed query parameters and picks GET or POST. execute
 * drives the exchange and interprets the reply. openConnection2 builds the connection with
 * routing, Basic auth, the session cookie and an HMAC request signature, and copyStream buffers
 * the body. Session state is static and shared by all instances: a handshake or hello reply fills
 * cookies, sessionCookie and HandshakeClient.sessionToken, and every later request carries that
 * cookie. The HandshakeClient keys decide whether requests are signed and replies verified.
 */
package com.sylador.creditcard.crypto;

import android.app.Activity;

import com.sylador.creditcard.util.GzipDecoder;
import com.sylador.creditcard.util.MessageUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkClient {
  /**
   * Set once a WML reply has been retried, so the second pass through the loop in execute always
   * ends. send clears it, which gives each request at most one retry.
   */
  boolean acceptWml = false;
  /**
   * Shared by all instances and filled only from handshake or hello replies, under the keys bigip
   * and sid.
   */
  public static Map<String, String> cookies;
  /**
   * 0 opens the URL directly. 1 goes through the WAP gateway with the real host in X-Online-Host.
   * openConnection2 drops it to 0 when no session cookie is set.
   */
  int routeMode;
  /**
   * Static, so the cookie set after a handshake is sent by every instance on every later request.
   */
  private static String sessionCookie;
  static boolean initialized = false;
  final String cancelLabel = "取消";

  /**
   * These three are cleared at the start of execute and filled only when a reply contains <error.
   */
  String errorText;
  String errorType;
  String errorDetail;
  public static String loginPath = "phone_s/login?";

  /**
   * The activity argument is not used.
   */
  public NetworkClient(Activity activity) {
  }

  /**
   * Returns the body as a String, as a byte array when Content-Type is application/octet-stream,
   * or null for an empty body. Failures are rethrown as IOException or Exception with a message
   * meant for the user.
   */
  private Object execute(String url, Object contentValues, String method,
      String requestType, String responseType) throws Exception {
    OutputStream out = null;
    InputStream in = null;
    HttpURLConnection conn = null;
    Object ret = null;
    String contentType = null;
    String stringRet = null;
    boolean is_Response_X_EMP_SIGNATURE = false;
    byte[] data = null;
    this.errorDetail = null;
    this.errorType = null;
    this.errorText = null;
    try {
      while (true) {
        conn = openConnection2(url, method, requestType, responseType,
            contentValues);

        if (contentValues != null) {
          byte[] postData;
          if (contentValues instanceof String) {
            postData = ((String) contentValues).getBytes("UTF-8");
          } else {
            postData = (byte[]) contentValues;
          }
          conn.setRequestProperty("Content-Length", "" + postData.length);
          conn.setDoOutput(true);
          out = conn.getOutputStream();
          out.write(postData);
        } else {
          conn.setRequestProperty("Content-Length", "0");

        }
        // Any status other than 200 throws ServerException, which the generic catch below turns
        // into the communication IOException.
        int responseCode = conn.getResponseCode();
        if (responseCode != 200) {
          throw new ServerException("无法连接服务器！");
        }
        // Only replies to URLs containing handshake or hello refresh the session cookies.
        if ((url.indexOf("handshake") != -1) ||
            (url.indexOf("hello") != -1)) {
          if (cookies == null) {
            cookies = new HashMap();
          }
          //得到cookie里的内容
          Map<String,List<String>> headerFields=conn.getHeaderFields();
          // Header names are case-sensitive keys in this map, so both spellings are tried.
          List<String> Sign = headerFields.get("Set-Cookie");
          if(Sign==null){
            Sign = headerFields.get("set-cookie");
          }
          if (Sign != null){
            String cookie="";
            for (String hF : Sign) {
              if ((hF != null) && (hF.indexOf("gdid") != -1)){
                // Only the name=value part before the first semicolon is kept, e.g.
                // session_id=abc; Path=/ gives session_id=abc.
                cookie = (hF.indexOf(";") != -1) ? hF.substring(0, hF.indexOf(";")) : hF;
                cookies.put("bigip", cookie);
              }else if((hF != null) && (hF.indexOf("session_id") != -1)){
                cookie = (hF.indexOf(";") != -1) ? hF.substring(0, hF.indexOf(";")) : hF;
                cookies.put("sid", cookie);
              }
            }
          }else{
            cookies.put("bigip", "");
            cookies.put("sid", "");
          }
          // The session cookie is sid;bigip, e.g. session_id=abc;gdid=xyz, or just ; when no
          // Set-Cookie header came.
          String tempcookie=((String) cookies.get("sid")+";"+cookies.get("bigip"));
          setSessionCookie(tempcookie);
          HandshakeClient.sessionToken=tempcookie;
          MessageUtil.logTagged("cookie", "握手：***");

        }
        contentType =  conn.getHeaderField("Content-Type");
        // The loop ends unless the reply is WML and has not yet been retried.
        if ((this.acceptWml == true)
            || (contentType == null)
            || ((contentType.indexOf("text/vnd.wap.wml") == -1) && (contentType
                .indexOf("application/vnd.wap.wmlc") == -1))) {
          break;
        }
        // a WML page came back: drop this connection and send the request again
        this.acceptWml = true;
        try {
          if (out != null) {
            out.close();
          }
          conn.disconnect();
        } catch (IOException e) {
          // close failures are ignored
        }
      }
      in = conn.getInputStream();
      long length = conn.getContentLength();
      ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
      // A limit of -1 reads the whole stream, whatever Content-Length said.
      copyStream(in, -1L, bos);
      data = bos.toByteArray();
      bos.close();
      String encoding = conn.getHeaderField("Content-Encoding");
      if( encoding == null){
        // Any non-null value other than gzip skips decompression, and the placeholder keeps trim
        // from failing on a missing header.
        encoding = "not gzip";
      }
      stringRet = new String(data, "UTF-8");
      ret = stringRet;

      if ((ret != null) && (!(((String) ret).equals("")))) {
        if ((encoding != null) && ((encoding.trim()).equals("gzip"))) {
          // If decompression fails, data becomes null, so the HMAC check is skipped and the raw
          // undecoded text is returned.
          data = GzipDecoder.decompress(data);
          if (data != null) {
            stringRet = new String(data, "UTF-8");
            ret = stringRet;
          }
        }
        if ((data != null) && (HandshakeClient.serverMacKey != null)) {
          // The MAC is computed with the server key over the decompressed bytes and
          // Base64-encoded. It is then compared, as UTF-8 bytes, with the X-Emp-Signature header.
          // A reply containing timeout, or one without that header, is not checked.
          byte bArray[] = CryptoUtil.computeHmac(data, HandshakeClient.serverMacKey, "HmacSHA1");
          String hmac = Base64Util.encode(bArray);
          String hmac2 =  conn.getHeaderField("X-Emp-Signature");
          stringRet = new String(data, "UTF-8");
          ret = stringRet;
          // the signature is compared and a mismatch is rejected
          if ((!(((String) ret).contains("timeout"))) && (hmac2 != null)) {
            if (!MessageDigest.isEqual(hmac2.getBytes("UTF-8"), hmac.getBytes("UTF-8"))) {
              throw new Exception("HMAC校验失败，请稍后再试");
            }
          }
        }
        // Binary replies return the decompressed bytes instead of the String, so callers must
        // handle both types.
        is_Response_X_EMP_SIGNATURE = "application/octet-stream"
            .equals(contentType);
        if (is_Response_X_EMP_SIGNATURE == true) {
          ret = data;
        }
      } else {
        ret = null;
      }
    } catch (ConnectException e) {
      // Each failure is mapped to a message for the user. ConnectionException passes through
      // unchanged, an HMAC failure keeps its message and other exceptions become the generic
      // communication IOException. An Error such as running out of memory becomes an Exception.
      throw new IOException("网络繁忙，请稍后重试!");
    } catch (ConnectionException e) {
      throw e;
    } catch (SecurityException e) {
      throw new Exception("通信异常，请检查您的网络设置及通讯情况，同时确认您的手机是否允许使用网络!");
    } catch (Exception e) {
      if((e.getMessage()!=null)&&(e.getMessage().indexOf("HMAC")!=-1))
        throw new IOException(e.getMessage());
      throw new IOException("通信异常，请检查您的网络设置及通讯情况!");
    } catch (Error e) {
      throw new Exception("系统资源不足，退出重新登录可缓解这个问题.");
    }finally{
      // a failed close skips the remaining clean-up and is not reported
      try {
        if (in != null) {
          in.close();
        }
        if(out != null){
          out.close();
        }
        if(conn != null){
          conn.disconnect();
        }
      } catch (IOException e) {
      }
    }

    // Runs after clean-up and checks the text form, even for binary replies. TextUtil.extractValue
    // takes the values after string=, type= and content= up to the closing quote, and these are
    // stored for the caller before the request fails.
    if ((stringRet != null) && (stringRet.indexOf("<error") != -1)) {
      this.errorText = TextUtil.extractValue(stringRet, "string=\"", 0, '"');
      this.errorType = TextUtil.extractValue(stringRet, "type=\"", 0, '"');
      this.errorDetail = TextUtil.extractValue(stringRet, "content=\"", 0,
          '"');
      throw new Exception("通信异常，请稍后再试");
    }
    return ret;
  }

  /**
   * Copies in 512-byte chunks until end of stream. With a limit it reads at most that many bytes,
   * e.g. 1300 is read as 512, 512 and 276.
   */
  private void copyStream(InputStream in, long limit, ByteArrayOutputStream bos)
      throws IOException {
    byte[] inBuf = new byte[512];
    int bufSize = inBuf.length;
    if (limit != -1L) {
      long remaining = limit;
      while (remaining > 0L) {
        int read = in
            .read(inBuf, 0, (int) (remaining < bufSize ? remaining
                : bufSize));
        if (read == -1) {
          break;
        }
        remaining -= read;
        bos.write(inBuf, 0, read);
      }
    } else {
      int read;
      while ((read = in.read(inBuf, 0, bufSize)) != -1)
        bos.write(inBuf, 0, read);
    }
  }

  /**
   * Adds app=ceb and o=a, plus agent=android for login URLs. For example, a/b becomes
   * a/b?app=ceb&o=a, and phone_s/login?x=1 becomes phone_s/login?x=1&app=ceb&o=a&agent=android.
   */
  Object send(String url, Object contentValues, String method,
      String requestType) throws Exception {
    Object ret = null;
    this.acceptWml = false;
    int pos = url.indexOf("?");
    if (pos == -1) {
      url = url.concat("?");
    }
    if (url.endsWith("?"))
      url = url.concat("app=ceb");
    else {
      url = url.concat("&app=ceb");
    }
    url = url.concat("&o=a");
    if(url.contains(loginPath)){
      url = url.concat("&agent=android");
    }

    // A null body means GET with default headers. Otherwise it is a POST, where the method
    // argument becomes the Content-Type and requestType the Accept header.
    if (contentValues == null)
      ret = execute(url, null, "GET", null, null);
    else {
      ret = execute(url, contentValues, "POST", method, requestType);
    }
    return ret;
  }

  /**
   * Builds the request but does not send it; execute writes the body and reads the reply.
   */
  HttpURLConnection openConnection2(String url, String method,
      String contentType, String accept, Object data) throws IOException,
      InvalidKeyException, NoSuchAlgorithmException {
    HttpURLConnection conn = null;
    URL urlObj = new URL(url);
    int pos = url.indexOf('@');
    String baseAuth = null;
    if (pos != -1) {
      int begin = url.indexOf("://");
      if (begin == -1) {
        begin = 0;
      } else {
        begin += 3;
      }
      String userName = url.substring(begin, pos);
      StringBuilder sb = new StringBuilder();
      sb.append("http://");
      sb.append(url.substring(pos + 1));
      url = sb.toString();
      baseAuth = "Basic " + Base64Util.encode(userName.getBytes());
    }
    String serverIP = null;
    String path = null;
    // proxy mode: the request goes to the gateway, the real host is sent in X-Online-Host
    if (this.routeMode == 1) {
      int beginIP = url.indexOf("//") + 2;
      int endIP = url.indexOf('/', beginIP);
      if (endIP > 0) {
        serverIP = url.substring(beginIP, endIP);
      } else {
        serverIP = url;
      }
      beginIP = url.indexOf('/', beginIP);
      path = url.substring(beginIP);
    }

    if (this.routeMode == 0) {
      conn = (HttpURLConnection) urlObj.openConnection();
    } else {
      // The gateway address replaces the host, and the path stays the same.
      url = new StringBuilder()
          .append("http://").append(wapProxyAddress()).append(path)
          .toString();
      urlObj = new URL(url);
      conn = (HttpURLConnection) urlObj.openConnection();
    }


    if (baseAuth != null) {
      conn.setRequestProperty("Authorization", baseAuth);
    }

    if (this.routeMode == 1) {
      conn.setRequestProperty("X-Online-Host", serverIP);
    }

    conn.setRequestMethod(method);
    // GET requests pass a null accept, so they ask for WML.
    if (accept == null) {
      conn.setRequestProperty("Accept", "text/vnd.wap.wml");
    } else {
      conn.setRequestProperty("Accept", accept);
    }

    conn.setRequestProperty("User-Agent", HandshakeClient.userAgent);
    conn.setRequestProperty("Pragma", "no-cache");
    conn.setRequestProperty("Connection", "Keep-Alive");
    conn.setRequestProperty("Proxy-Connection", "Keep-Alive");

    // Only POST gets a Content-Type, which defaults to form encoding.
    if (method.equals("POST")) {
      if (contentType == null)
        conn.setRequestProperty("Content-Type",
            "application/x-www-form-urlencoded");
      else {
        conn.setRequestProperty("Content-Type", contentType);
      }
    }

    if (sessionCookie != null) {
      conn.setRequestProperty("X-Emp-Cookie", sessionCookie);
      conn.setRequestProperty("Cookie", sessionCookie);
    } else if (this.routeMode == 1) {
      this.routeMode = 0;
    }

    // Once a client key exists, each body is signed with HMAC-SHA1. Byte arrays go through
    // computeHmac and Base64, and strings through signHmac.
    if ((data != null)
        && (HandshakeClient.clientMacKey != null)) {
      String signature = (data instanceof byte[])
          ? Base64Util.encode(CryptoUtil.computeHmac((byte[]) data, HandshakeClient.clientMacKey, "HmacSHA1"))
          : CryptoUtil.signHmac((String) data, HandshakeClient.clientMacKey, "HmacSHA1");
      conn.setRequestProperty("X-Emp-Signature", signature);
    }

    return conn;
  }


  // The WAP gateway of the proxy route. A run under Robolectric must name it with
  // -Dcreditcard.wapProxy; only a device falls back to the carrier's gateway.
  static String wapProxyAddress() throws IOException {
    String address = System.getProperty("creditcard.wapProxy");
    if (address == null && "robolectric".equals(android.os.Build.FINGERPRINT))
      throw new IOException("creditcard.wapProxy is not set");
    return address != null ? address : "10.0.0.172:80";
  }

  /**
   * Sets the shared static cookie for all instances; execute calls it after each handshake or
   * hello reply.
   */
  public void setSessionCookie(String cookie) {
    sessionCookie = cookie;
  }
}
