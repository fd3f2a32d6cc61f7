/*
 * Builds the Repayment_amt request from one amount string, sent under AMT, and reads the reply as
 * a KeyAmountResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.KeyAmountResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class RepaymentAmountRequest extends BaseRequest {
    /**
     * The amount stays a string, so this class does no numeric parsing or rounding.
     */
    private String amt;

    public RepaymentAmountRequest(String amt) {
        super(0.0, 0.0, "Repayment_amt");
        this.amt = amt;
    }

    @Override
    public BaseResponse createResponse() {
        return new KeyAmountResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("AMT", amt);
        return params;
    }
}
