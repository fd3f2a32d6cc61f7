/*
 * Commits a bill day change as "UpBillDayCommit", sending the single bill string under "BILL", and
 * creates an UpBillDayCommitResponse for the reply.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.UpBillDayCommitResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class UpBillDayCommitRequest extends BaseRequest {

    private String bill;

    /**
     * 账单日修改请求构造器
     *
     */
    public UpBillDayCommitRequest(String bill) {
        super(0, 0, "UpBillDayCommit");
        this.bill = bill;
    }

    @Override
    public BaseResponse createResponse() {
        return new UpBillDayCommitResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Uses the same key as UpBillDayConfirmationRequest; only the request name and the
        // response type differ.
        params.put("BILL", bill);
        return params;
    }
}
