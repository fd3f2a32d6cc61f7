/*
 * Builds the QueryCardPostInfoList request from an id number and a mobile phone number, and reads
 * the reply as a ListWrapperResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.ListWrapperResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class PostInfoListQuery extends BaseRequest {
    private String idNo;
    private String mobilePhone;

    public PostInfoListQuery(String idNo, String mobilePhone) {
        super(0.0, 0.0, "QueryCardPostInfoList");
        this.idNo = idNo;
        this.mobilePhone = mobilePhone;
    }

    @Override
    public BaseResponse createResponse() {
        return new ListWrapperResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        // Both keys are camel case (idNo and mobilePhone), whereas CardProgressQuery sends its id
        // number as IDNO.
        params.put("idNo", idNo);
        params.put("mobilePhone", mobilePhone);
        return params;
    }
}
