/*
 * Sends a mobile phone number and an ID number for the SendDynamicCodeForQueryCardPostInfoList
 * call, and reads the reply as a DynamicCodeResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.DynamicCodeResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;
import java.util.HashMap;
import java.util.Map;

public class SendDynamicCodeRequest extends BaseRequest {
    private String mobilePhone;
    private String idNo;

    public SendDynamicCodeRequest(String phone, String idNo) {
        super(0.0, 0.0, "SendDynamicCodeForQueryCardPostInfoList");
        // The constructor parameter is named phone, but it is stored in mobilePhone and sent under
        // the key mobilePhone.
        mobilePhone = phone;
        this.idNo = idNo;
    }

    @Override
    public BaseResponse createResponse() {
        return new DynamicCodeResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobilePhone", mobilePhone);
        map.put("idNo", idNo);
        return map;
    }
}
