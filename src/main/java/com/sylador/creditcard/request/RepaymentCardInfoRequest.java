/*
 * Sends the customer, account, card number and card organisation as the "Repayment_card_info"
 * request and creates a PaymentListResponse for the reply.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.PaymentListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class RepaymentCardInfoRequest extends BaseRequest {

    private String custNbr;
    private String acctNbr;
    private String cardNbr;
    /**
     * This field is filled from the constructor parameter named org and sent as "CARD_ORG", not as
     * "ORG" like several other requests.
     */
    private String cardOrg;

    /**
     * Repayment_card_info信用卡『补充还款』页面交互请求
     *
     * @param custNbr 登录用户身份证
     * @param acctNbr 账户英文名称
     * @param cardNbr 选中信用卡卡号
     * @param org     信用卡机构
     */
    public RepaymentCardInfoRequest(String custNbr, String acctNbr, String cardNbr, String org) {
        super(0, 0, "Repayment_card_info");
        this.custNbr = custNbr;
        this.acctNbr = acctNbr;
        this.cardNbr = cardNbr;
        this.cardOrg = org;
    }

    @Override
    public BaseResponse createResponse() {
        return new PaymentListResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // Uses the same four keys as TransactionCardBillRequest, but builds a new map on each
        // call.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("CUST_NBR", custNbr);
        params.put("ACCT_NBR", acctNbr);
        params.put("CARD_NBR", cardNbr);
        params.put("CARD_ORG", cardOrg);
        return params;
    }
}
