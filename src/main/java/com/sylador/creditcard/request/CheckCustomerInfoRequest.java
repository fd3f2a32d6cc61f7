/*
 * Sends a single ID number for the CheckCustomerInfoForQueryCardPostInfoList call and returns a
 * RawMapResponse for the reply.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.RawMapResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;
import java.util.HashMap;
import java.util.Map;

public class CheckCustomerInfoRequest extends BaseRequest {
    /**
     * 证件号
     */
    private String idNo;

    public CheckCustomerInfoRequest(String idNo) {
        super(0.0, 0.0, "CheckCustomerInfoForQueryCardPostInfoList");
        this.idNo = idNo;
    }

    @Override
    public BaseResponse createResponse() {
        return new RawMapResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> map = new HashMap<>();
        // The map always holds exactly one key, idNo, even when the value is null.
        map.put("idNo", idNo);
        return map;
    }
}
