/*
 * Asks for the bill staging start data of one card. The card number, organisation and account
 * number go out under "CARD_NBR", "ORG" and "ACCT_NBR", and the reply object comes from
 * createResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.CreditCardInfoResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 单用户卡片账单分期初始化组装请求构造器
 *
 */
public class BillStagingByCardRequest extends BaseRequest {

    private String cardNbr;
    private String org;
    private String acctNbr;

    /**
     * 单用户卡片账单分期初始化组装请求构造器
     *
     * @param cardNbr 卡号
     * @param org     机构
     * @param acctNbr 账户类型
     */
    public BillStagingByCardRequest(String cardNbr, String org, String acctNbr) {
        super(0, 0, "BillStagingByCard");
        this.cardNbr = cardNbr;
        this.org = org;
        this.acctNbr = acctNbr;
    }

    @Override
    public BaseResponse createResponse() {
        // The response package's CreditCardInfoResponse, not the same-named class of this package.
        return new CreditCardInfoResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // Keys are upper case with underscores, and all three values pass through unchanged, nulls
        // included.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("CARD_NBR", cardNbr);
        params.put("ORG", org);
        params.put("ACCT_NBR", acctNbr);
        return params;
    }
}
