package com.sylador.creditcard.request;

import com.sylador.creditcard.response.SendMsgForMpResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one phone number under "mobilePhone"; the number is not formatted or checked here, and the
 * reply is read as a SendMsgForMpResponse.
 */
public class SendMsgForMpRequest extends BaseRequest {

    private String mobilePhone;

    /**
     * 发送手机验证短信请求构造器
     *
     */
    public SendMsgForMpRequest(String mobilePhone) {
        super(0, 0, "sendMsgForMP");
        this.mobilePhone = mobilePhone;
    }

    @Override
    public BaseResponse createResponse() {
        return new SendMsgForMpResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobilePhone", mobilePhone);
        return params;
    }
}
