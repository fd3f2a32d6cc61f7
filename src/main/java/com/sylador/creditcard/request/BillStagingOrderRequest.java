/*
 * Gathers twelve string values that describe a card's current bill and staging choice, and
 * buildParams sends each under its own upper-case key as the "BillStagingOrder" request, with a
 * new CreditLimitDetailResponse for the reply. Nothing is parsed or checked here: amounts, dates
 * and counts travel exactly as the strings given.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.CreditLimitDetailResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 单用户卡片账单分期组装请求构造器
 *
 */
public class BillStagingOrderRequest extends BaseRequest {

    /**
     * Sent as "COMB_OPEN_TO_BUY", and the constructor Javadoc calls it the total limit.
     */
    private String combOpenToBuy;

    /**
     * 卡号
     */
    private String cardNbr;

    /**
     * 账户英文名称
     */
    private String acctNbr;

    /**
     * 机构
     */
    private String org;

    /**
     * 本期账单金额[新]
     */
    private String amt;

    /**
     * 本期账单金额[旧]
     */
    private String oldAmt;

    /**
     * 最新账单日
     */
    private String statementDate;

    /**
     * 最新账单的最后还款日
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
     * 是否利息返回
     */
    private String pmtIntrFree;

    /**
     * 信用额度
     */
    private String creditLimit;

    /**
     * @param combOpenToBuy 总额度
     * @param cardNbr       卡号
     * @param acctNbr       账户英文名称
     * @param org           机构
     * @param amt           本期账单金额[新]
     * @param oldAmt        本期账单金额[旧]
     * @param statementDate 最新账单日
     * @param pmtDueDate    最新账单的最后还款日
     * @param atmEnd        单次最高分期金额
     * @param num           分期笔数
     * @param pmtIntrFree   是否利息返回
     * @param creditLimit   信用额度
     */
    public BillStagingOrderRequest(String combOpenToBuy, String cardNbr, String acctNbr, String org,
                                   String amt, String oldAmt, String statementDate, String pmtDueDate,
                                   String atmEnd, String num, String pmtIntrFree, String creditLimit) {
        // All twelve parameters are Strings, so two arguments passed in swapped order still
        // compile. The order is combOpenToBuy, cardNbr, acctNbr, org, amt, oldAmt, statementDate,
        // pmtDueDate, atmEnd, num, pmtIntrFree, creditLimit.
        super(0, 0, "BillStagingOrder");
        this.combOpenToBuy = combOpenToBuy;
        this.cardNbr = cardNbr;
        this.acctNbr = acctNbr;
        this.org = org;
        this.amt = amt;
        this.oldAmt = oldAmt;
        this.statementDate = statementDate;
        this.pmtDueDate = pmtDueDate;
        this.atmEnd = atmEnd;
        this.num = num;
        this.pmtIntrFree = pmtIntrFree;
        this.creditLimit = creditLimit;
    }

    @Override
    public BaseResponse createResponse() {
        return new CreditLimitDetailResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // There is one entry per field, twelve in all, and a HashMap does not keep the insertion
        // order shown here.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("COMB_OPEN_TO_BUY", combOpenToBuy);
        params.put("CARD_NBR", cardNbr);
        params.put("ORG", org);
        params.put("ACCT_NBR", acctNbr);
        params.put("AMT", amt);
        // Two keys lack the underscore that the field names suggest: oldAmt goes out as "OLDAMT"
        // and atmEnd as "ATMEND".
        params.put("OLDAMT", oldAmt);
        params.put("STATEMENT_DATE", statementDate);
        params.put("PMT_DUE_DATE", pmtDueDate);
        params.put("ATMEND", atmEnd);
        params.put("NUM", num);
        params.put("PMT_INTR_FREE", pmtIntrFree);
        params.put("CREDIT_LIMIT", creditLimit);
        return params;
    }
}
