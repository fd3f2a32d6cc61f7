/*
 * Requests transaction details for a card as "transaction_cardInfo" and creates an
 * AccountInfoResponse for the reply. Seven strings go out under upper-case keys: card, account,
 * customer, organisation, statement date, transaction count and amount table.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.AccountInfoResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class TransactionCardInfoRequest extends BaseRequest {

    private String cardNbr;

    private String acctNbr;

    private String custNbr;

    private String org;

    private String statementDate;

    private String num;

    /**
     * Sent whole under "AMT_INFO", so any structure inside the string is built by the caller.
     */
    private String amtInfo;

    /**
     * 实时交易记录-交易二三级页面请求构造器
     *
     * @param cardNbr       主卡卡号
     * @param acctNbr       账户英文名称
     * @param custNbr       登录用户身份
     * @param org           境内外标识
     * @param statementDate 账单开始日期
     * @param num           本次交易笔数
     * @param amtInfo       明细币种金额表
     */
    public TransactionCardInfoRequest(String cardNbr, String acctNbr, String custNbr, String org,
                                      String statementDate, String num, String amtInfo) {
        // All seven parameters are Strings, in the order card, account, customer, org, statement
        // date, count, amounts, so swapped arguments still compile.
        super(0, 0, "transaction_cardInfo");
        this.cardNbr = cardNbr;
        this.acctNbr = acctNbr;
        this.custNbr = custNbr;
        this.org = org;
        this.statementDate = statementDate;
        this.num = num;
        this.amtInfo = amtInfo;
    }

    @Override
    public BaseResponse createResponse() {
        return new AccountInfoResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // There are seven entries, and num stays a string that is not parsed as a number here.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("CARD_NBR", cardNbr);
        params.put("ACCT_NBR", acctNbr);
        params.put("CUST_NBR", custNbr);
        params.put("ORG", org);
        params.put("STATEMENT_DATE", statementDate);
        params.put("NUM", num);
        params.put("AMT_INFO", amtInfo);
        return params;
    }
}
