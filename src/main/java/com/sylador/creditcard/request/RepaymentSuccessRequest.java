/*
 * Builds the Repayment_success request from an amount and a PIN, sends them under AMT and PIN, and
 * reads the reply as a FlagMsgResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.FlagMsgResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class RepaymentSuccessRequest extends BaseRequest {
    private String amt;
    /**
     * Kept as a String and copied into the map as given, without masking.
     */
    private String pin;

    public RepaymentSuccessRequest(String amt, String pin) {
        super(0.0, 0.0, "Repayment_success");
        this.amt = amt;
        this.pin = pin;
    }

    @Override
    public BaseResponse createResponse() {
        return new FlagMsgResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("AMT", amt);
        params.put("PIN", pin);
        return params;
    }
}
