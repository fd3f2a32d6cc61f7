package com.sylador.creditcard.request;

import com.sylador.creditcard.response.TransactionSuccessResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes the same seven inputs and sends the same keys as TransactionCardInfoRequest; only the
 * request name and the response type (TransactionSuccessResponse) differ.
 */
public class TransactionSuccessRequest extends BaseRequest {

    private String cardNbr;

    private String acctNbr;

    private String custNbr;

    private String org;

    private String statementDate;

    private String num;

    private String amtInfo;

    /**
     * 交易成功不可修改明细列表替换输入域参数构造器
     *
     * @param cardNbr       主卡卡号
     * @param acctNbr       账户英文名称
     * @param custNbr       登录用户身份
     * @param org           境内外标识
     * @param statementDate 账单明细使用
     * @param num           本次交易笔数
     * @param amtInfo       明细币种金额表
     */
    public TransactionSuccessRequest(String cardNbr, String acctNbr, String custNbr, String org,
                                     String statementDate, String num, String amtInfo) {
        super(0, 0, "transaction_Success");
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
        return new TransactionSuccessResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // All values are Strings, including NUM and AMT_INFO; nothing is parsed or checked here,
        // and null arguments go in as null values. A fresh map is built on every call.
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
