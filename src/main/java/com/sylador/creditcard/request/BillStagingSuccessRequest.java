/*
 * Carries the values of a finished bill staging as the "BillStagingSuccess" request and creates a
 * FlagMsgSerialResponse for the reply. Its eleven string inputs overlap those of
 * BillStagingOrderRequest, leaving out the account number and old amount and adding the
 * first-period cost under "COST".
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.FlagMsgSerialResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 账单分期结果成功请求构造器
 */
public class BillStagingSuccessRequest extends BaseRequest {

    /**
     * 总额度
     */
    private String combOpenToBuy;

    /**
     * 卡号
     */
    private String cardNbr;

    /**
     * 机构
     */
    private String org;

    /**
     * 本期待入账金额
     */
    private String amt;

    /**
     * 最新账单日
     */
    private String statementDate;

    /**
     * 最后还款日
     */
    private String pmtDueDate;

    /**
     * 单次最高分期金额
     */
    private String atmEnd;

    /**
     * 分期笔数
     */
    private String num;

    /**
     * 分期手续费[每期]
     */
    private String pmtIntrFree;

    /**
     * 信用额度
     */
    private String creditLimit;

    /**
     * 首期费用
     */
    private String cost;

    /**
     * @param combOpenToBuy 总额度
     * @param cardNbr       卡号
     * @param org           机构
     * @param amt           本期待入账金额
     * @param statementDate 最新账单日
     * @param pmtDueDate    最后还款日
     * @param atmEnd        单次最高分期金额
     * @param num           分期笔数
     * @param pmtIntrFree   分期手续费[每期]
     * @param creditLimit   信用额度
     * @param cost          首期费用
     */
    public BillStagingSuccessRequest(String combOpenToBuy, String cardNbr, String org,
                                     String amt, String statementDate, String pmtDueDate, String atmEnd,
                                     String num, String pmtIntrFree, String creditLimit, String cost) {
        // The constructor order is combOpenToBuy, cardNbr, org, amt, statementDate, pmtDueDate,
        // atmEnd, num, pmtIntrFree, creditLimit, cost. Every one is a String, so a swap compiles
        // unnoticed.
        super(0, 0, "BillStagingSuccess");
        this.combOpenToBuy = combOpenToBuy;
        this.cardNbr = cardNbr;
        this.org = org;
        this.amt = amt;
        this.statementDate = statementDate;
        this.pmtDueDate = pmtDueDate;
        this.atmEnd = atmEnd;
        this.num = num;
        this.pmtIntrFree = pmtIntrFree;
        this.creditLimit = creditLimit;
        this.cost = cost;
    }

    @Override
    public BaseResponse createResponse() {
        return new FlagMsgSerialResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // There are eleven entries, one per field, with upper-case keys as in the order request,
        // including "ATMEND" without an underscore.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("COMB_OPEN_TO_BUY", combOpenToBuy);
        params.put("CARD_NBR", cardNbr);
        params.put("ORG", org);
        params.put("AMT", amt);
        params.put("STATEMENT_DATE", statementDate);
        params.put("PMT_DUE_DATE", pmtDueDate);
        params.put("ATMEND", atmEnd);
        params.put("NUM", num);
        // "PMT_INTR_FREE" here carries the per-period fee named in the field docs, while
        // BillStagingOrderRequest documents the same key as an interest flag. Both classes pass
        // the string through unchanged.
        params.put("PMT_INTR_FREE", pmtIntrFree);
        params.put("CREDIT_LIMIT", creditLimit);
        params.put("COST", cost);
        return params;
    }
}
