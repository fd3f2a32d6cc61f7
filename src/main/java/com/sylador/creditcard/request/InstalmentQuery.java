/*
 * Builds the QryInstalment request from customer, card, org and statement date, and reads the
 * reply as a TermResponse. buildParams makes a new map on each call, so changing the returned map
 * does not affect the stored fields.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.TermResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 分期列表查询
 */
public class InstalmentQuery extends BaseRequest {
    /**
     *
     * CUST_NBR:客户号
     * CARD_NBR:卡号
     * ORG：机构
     * STATEMENTDATE:账单日
     *
     */
    private String custNbr;
    private String cardNbr;
    private String org;
    private String statementDate;

    public InstalmentQuery(String custNbr, String cardNbr, String org, String statementDate) {
        // Uses the same four inputs and keys as BillDetailQuery and BillInfoQuery; only the
        // operation name and the response type differ.
        super(0.0, 0.0, "QryInstalment");
        this.custNbr = custNbr;
        this.cardNbr = cardNbr;
        this.org = org;
        this.statementDate = statementDate;
    }

    @Override
    public BaseResponse createResponse() {
        return new TermResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("CUST_NBR", custNbr);
        params.put("CARD_NBR", cardNbr);
        params.put("ORG", org);
        params.put("STATEMENTDATE", statementDate);
        return params;
    }
}
