/*
 * Each subclass of this base for server requests supplies its action parameters and its response
 * type. buildUrl places the common location and client fields into the query string.
 * buildSignedBody builds an action-plus-parameters form string, encrypts it with the shared cipher
 * key and IV, and Base64-encodes the result twice. sendAsync hands the request to a
 * RequestController, whose background task reaches executeSync and then
 * RequestExecutor.sendRequest.
 */
package com.sylador.creditcard.system;

import android.content.Context;

import com.sylador.creditcard.crypto.Base64Util;
import com.sylador.creditcard.crypto.CipherUtil;
import com.sylador.creditcard.util.MessageUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class BaseRequest implements Serializable {
    /**
     * This buffer is rebuilt on each buildSignedBody call and holds the form string before
     * encryption.
     */
    public StringBuffer requestBuffer;

    public double longitude;
    public double latitude;
    public String agentName = "android";
    public String appId = "ceb";
    public String platformCode = "a";


    public String actionName;


    public BaseRequest(double longitude, double latitude, String actionName) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.actionName = actionName;
    }

    public abstract BaseResponse createResponse();

    @SuppressWarnings("rawtypes")
    public Map executeSync(Context context, BaseRequest req) throws Exception {
        RequestExecutor executor = new RequestExecutor(context);
        Map response = executor.sendRequest(req, context);
        return response;
    }

    public void sendAsync(Context context, ResponseCallback ResponseCallback) {
        new RequestController(context).request(this, ResponseCallback);
    }

    /**
     * Each pair is appended as key=value& using the value's toString, so the buffer ends with an
     * ampersand that callers strip. Values are not URL-encoded. Pair order follows the map's
     * iteration order, which for a HashMap is not fixed.
     */
    public void appendParams(StringBuffer buffer, Map<String, Object> params) {
        MessageUtil.logTagged("json","<==================请求参数（" + actionName + "）==================>");

        for (String param : params.keySet()) {
            buffer.append(param).append("=").append(params.get(param));
            buffer.append("&");
            // Parameter values may carry credentials, so they are masked in the log
            MessageUtil.logTagged("json",param+"=***");
        }

        MessageUtil.logTagged("json","<==================请求参数（" + actionName + "）==================>");
    }

    private Map<String, Object> buildCommonParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("agent", agentName);
        params.put("app", appId);
        params.put("o", platformCode);
        return params;
    }

    public abstract Map<String, Object> buildParams();

    public String buildUrl() {
        StringBuffer buff = new StringBuffer("http://app.example:8080/service/");

        buff.append("commonInterface?");
        appendParams(buff, buildCommonParams());
        // This drops the trailing ampersand from appendParams, and with five common parameters
        // there is always one to remove.
        String url = buff.substring(0, buff.length() - 1);

        return url;
    }

    public String buildSignedBody() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        requestBuffer = new StringBuffer();
        // For example, actionName "query" gives "action=query.do&" before the subclass parameters.
        requestBuffer.append("action=" + actionName + ".do&");
        Map<String, Object> params = buildParams();
        if (params != null) {
            appendParams(requestBuffer, params);
        }

        // The form body is encrypted and then encoded twice
        String data = CipherUtil.encrypt(requestBuffer.substring(0, requestBuffer.length() - 1), CipherUtil.cipherKey, CipherUtil.cipherIv);
        String dataMsg = Base64Util.encode( Base64Util.encode(data) );

        return dataMsg;
    }
}
