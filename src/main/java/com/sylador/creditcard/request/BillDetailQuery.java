/*
 * Carries the four values that select one statement (customer, card, org and statement date) and
 * sends them as the QryBILLDTSbyBS_a request, whose reply is parsed as a CardMsgResponse. The
 * constructor fixes the values, and buildParams copies them into a fresh map on each call.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.CardMsgResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 交易查询(根据CUST_NBR/CARD_NBR/ORG/STATEMENTDATE查账户账单中交易明细)
 */
public class BillDetailQuery extends BaseRequest {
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

    public BillDetailQuery(String custNbr, String cardNbr, String org, String statementDate) {
        // The two leading zeros and the operation name go to BaseRequest. Every request in this
        // package passes the same two zeros.
        super(0.0, 0.0, "QryBILLDTSbyBS_a");
        this.custNbr = custNbr;
        this.cardNbr = cardNbr;
        this.org = org;
        this.statementDate = statementDate;
    }

    @Override
    public BaseResponse createResponse() {
        return new CardMsgResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("CUST_NBR", custNbr);
        params.put("CARD_NBR", cardNbr);
        params.put("ORG", org);
        // The date is sent as given. Unlike CardStatementQuery, this class strips no slashes.
        params.put("STATEMENTDATE", statementDate);
        return params;
    }
}
