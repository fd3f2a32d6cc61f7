/*
 * Builds the QryBILLINFObyBS request from customer, card, org and statement date. Each value goes
 * under an upper-case key, and the reply is read as a StatementListResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.StatementListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询账户账单
 */
public class BillInfoQuery extends BaseRequest {
    /**
     * Uses the same four fields and keys as BillDetailQuery; only the operation name and the
     * response type differ.
     */
    private String custNbr;
    private String cardNbr;
    private String org;
    private String statementDate;

    public BillInfoQuery(String custNbr, String cardNbr, String org, String statementDate) {
        super(0.0, 0.0, "QryBILLINFObyBS");
        this.custNbr = custNbr;
        this.cardNbr = cardNbr;
        this.org = org;
        this.statementDate = statementDate;
    }

    @Override
    public BaseResponse createResponse() {
        return new StatementListResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("CUST_NBR", custNbr);
        params.put("CARD_NBR", cardNbr);
        params.put("ORG", org);
        // statementDate is passed through untouched, so the caller decides its format.
        params.put("STATEMENTDATE", statementDate);
        return params;
    }
}
