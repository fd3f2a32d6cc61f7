/*
 * Builds the TaxfclientInfoById request for one application number, sent as cusApplyNo, and reads
 * the reply as a CardStatusResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.CardStatusResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class TaxClientInfoQuery extends BaseRequest {
    private String cusApplyNo;
    public TaxClientInfoQuery(String cusApplyNo) {
        super(0.0, 0.0, "TaxfclientInfoById");
        // Stored without checks, so a null argument is placed in the map as a null value.
        this.cusApplyNo = cusApplyNo;
    }

    @Override
    public BaseResponse createResponse() {
        return new CardStatusResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("cusApplyNo",cusApplyNo);
        return params;
    }
}
