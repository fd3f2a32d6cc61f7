/*
 * Opens registration as "ToRegister" with no parameters. buildParams returns null and
 * createResponse makes a new IdMapListResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.IdMapListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

/**
 * 注册界面交互跳转请求构造器
 *
 */
public class ToRegisterRequest extends BaseRequest {


    /**
     * 注册界面交互跳转请求构造器
     *
     */
    public ToRegisterRequest() {
        super(0, 0, "ToRegister");
    }

    @Override
    public BaseResponse createResponse() {
        return new IdMapListResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        return null;
    }
}
