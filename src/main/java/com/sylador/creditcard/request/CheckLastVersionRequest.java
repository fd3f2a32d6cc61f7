/*
 * Sends the phone OS and the current version on the phone for the CheckLastVersion call, and gets
 * a VersionUpdateResponse back.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.VersionUpdateResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;
import java.util.HashMap;
import java.util.Map;

/**
 * 检查最新版本
 */
public class CheckLastVersionRequest extends BaseRequest {
    /**
     * 手机操作系统
     */
    private String os;
    /**
     * 手机上当前版本号
     */
    private String version;

    public CheckLastVersionRequest(String os, String version) {
        super(0.0, 0.0, "CheckLastVersion");
        this.os = os;
        this.version = version;
    }

    @Override
    public BaseResponse createResponse() {
        return new VersionUpdateResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("os", os);
        // The version field goes out under the short key "ver", not "version". Only os keeps its
        // field name as its key.
        map.put("ver", version);
        return map;
    }
}
