/*
 * Sends the card number, account, customer and card organisation as "transaction_card_bill" and
 * creates a BillOptionResponse for the reply.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.BillOptionResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 信用卡实时交易账单补充还款页面交互请求构造器
 *
 */
public class TransactionCardBillRequest extends BaseRequest {

    /**
     * One map is kept per instance, built when the object is created and reused by buildParams.
     */
    private Map<String, Object> params = new HashMap<String, Object>();
    private String cardNbr;
    private String acctNbr;
    private String custNbr;
    private String cardOrg;

    /**
     * 信用卡实时交易账单补充还款页面交互请求构造器
     *
     * @param cardNbr 信用卡卡号
     * @param acctNbr 账户英文名称
     * @param custNbr 登录用户身份
     * @param cardOrg 信用卡机构
     */
    public TransactionCardBillRequest(String cardNbr, String acctNbr,
                                      String custNbr, String cardOrg) {
        super(0, 0, "transaction_card_bill");
        this.cardNbr = cardNbr;
        this.acctNbr = acctNbr;
        this.custNbr = custNbr;
        this.cardOrg = cardOrg;
    }

    @Override
    public BaseResponse createResponse() {
        return new BillOptionResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // Each call overwrites the same four keys in that map and returns the same object.
        // Repeated calls therefore share one map, and any entry a caller adds stays there for
        // later calls.
        params.put("CARD_NBR", cardNbr);
        params.put("ACCT_NBR", acctNbr);
        params.put("CUST_NBR", custNbr);
        params.put("CARD_ORG", cardOrg);
        return params;
    }
}
