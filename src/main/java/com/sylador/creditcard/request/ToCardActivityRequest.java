/*
 * Opens card activation as "ToCardActivity" with no parameters. buildParams returns null and
 * createResponse makes a new IdListResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.IdListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

/**
 * 卡激活界面交互跳转请求构造器
 *
 */
public class ToCardActivityRequest extends BaseRequest {


    /**
     * 卡激活界面交互跳转请求构造器
     *
     */
    public ToCardActivityRequest() {
        super(0, 0, "ToCardActivity");
    }

    @Override
    public BaseResponse createResponse() {
        return new IdListResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // Returns null, not an empty map.
        return null;
    }
}
