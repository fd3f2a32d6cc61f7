/*
 * Builds the "ToAboutClientPage" request. The operating system and version strings given to the
 * constructor are sent under the keys "os" and "ver", and createResponse supplies a new
 * HtmlNameResponse for the reply.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.HtmlNameResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class AboutClientPageRequest extends BaseRequest {

    private String operatingSystem;
    private String version;

    /**
     * 关于客户端页面交互请求
     * @param operatingSystem  操作系统
     * @param version  版本号
     */
    public AboutClientPageRequest(String operatingSystem, String version) {
        // The two leading superclass arguments are zero, and the third names the request.
        super(0, 0, "ToAboutClientPage");
        this.operatingSystem = operatingSystem;
        this.version = version;
    }

    @Override
    public BaseResponse createResponse() {
        return new HtmlNameResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // A fresh HashMap is built on each call, and a null field still puts its key, with a null
        // value.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("os", operatingSystem);
        params.put("ver", version);
        return params;
    }
}
