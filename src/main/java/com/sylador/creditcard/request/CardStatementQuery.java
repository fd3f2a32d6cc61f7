/*
 * Builds the QryBSbyCARDNew request from card number, statement date and org, and reads the reply
 * as an OrgBillResponse. Only the date is normalized before it is stored.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.OrgBillResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询卡片所属账号下账户账单(根据CARD_NBR/STATEMENTDATE/ORG查账户账单)
 */
public class CardStatementQuery extends BaseRequest {
    private String cardNbr;
    private String statementDate;
    private String org;

    public CardStatementQuery(String cardNbr, String statementDate, String org) {
        super(0.0, 0.0, "QryBSbyCARDNew");
        this.cardNbr = cardNbr;
        // Strips every slash, so a value shaped yyyy/MM/dd becomes yyyyMMdd. A null date throws
        // NullPointerException here, at construction.
        this.statementDate = statementDate.replaceAll("/", "");
        this.org =  org;
    }

    @Override
    public BaseResponse createResponse() {
        return new OrgBillResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("CARD_NBR", cardNbr);
        params.put("STATEMENTDATE", statementDate);
        params.put("ORG", org);
        return params;
    }
}
