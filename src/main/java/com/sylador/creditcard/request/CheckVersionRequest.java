/*
 * Sends the client's current version for the CheckVersion call and returns a
 * VersionUpdateInfoResponse to hold the reply.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.VersionUpdateInfoResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;
import java.util.HashMap;
import java.util.Map;

/**
 * 检查版本更新
 */
public class CheckVersionRequest extends BaseRequest {

    /**
     * 手机上当前版本号
     */
    private String clientVersion;

    public CheckVersionRequest(String clientVersion) {
        super(0.0, 0.0, "CheckVersion");
        this.clientVersion = clientVersion;
    }

    @Override
    public BaseResponse createResponse() {
        return new VersionUpdateInfoResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> map = new HashMap<>();
        // The key is the capitalized ClientVersion. It is the only parameter, and a null version
        // is still sent as a null entry.
        map.put("ClientVersion", clientVersion);
        return map;
    }
}
