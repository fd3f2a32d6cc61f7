/*
 * Builds the RepostHistoryBill request from a mailing way, a bill date and a source code, sent
 * under matching camel-case keys, and reads the reply as a RepostHistoryBillResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.RepostHistoryBillResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 补发历史月结单
 */
public class RepostHistoryBillQuery extends BaseRequest {
    private String postWay;
    private String billDate;
    private String sourceCode;


    public RepostHistoryBillQuery(String postWay, String billDate, String sourceCode) {
        super(0.0, 0.0, "RepostHistoryBill");
        this.postWay = postWay;
        // The bill date is stored as given, unlike in CardStatementQuery, which removes slashes
        // from its date.
        this.billDate = billDate;
        this.sourceCode = sourceCode;
    }

    @Override
    public BaseResponse createResponse() {
        return new RepostHistoryBillResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        // postWay uses the same key name as in HistoryBillsByDateQuery.
        params.put("postWay", postWay);
        params.put("billDate", billDate);
        params.put("sourceCode", sourceCode);
        return params;
    }

}
