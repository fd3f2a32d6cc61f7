/*
 * Confirms a bill day change as "UpBillDayConfirmation". The bill string goes out under "BILL",
 * and a new StatusMsgResponse is created for the reply.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.StatusMsgResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 账单日修改确认请求构造器
 *
 */
public class UpBillDayConfirmationRequest extends BaseRequest {

    private String bill;

    /**
     * 账单日修改确认请求构造器
     *
     */
    public UpBillDayConfirmationRequest(String bill) {
        super(0, 0, "UpBillDayConfirmation");
        // Stored as given, with no format or range checked for the bill value.
        this.bill = bill;
    }

    @Override
    public BaseResponse createResponse() {
        return new StatusMsgResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("BILL", bill);
        return params;
    }
}
