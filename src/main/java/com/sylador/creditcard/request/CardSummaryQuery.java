/*
 * Builds the QryCDSUMMARYbyCARD request from account, org, customer, card kind, USER_4 and card
 * number, and reads the reply as a CardKindResponse. buildParams sends all six values under
 * upper-case keys, and buildCommonParams returns the card kind alone.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.CardKindResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class CardSummaryQuery extends BaseRequest {
    private String acctNbr;
    private String org;
    private String custNbr;
    private String cardKind;
    /**
     * Sent under the key USER_4.
     */
    private String user4;
    private String cardNbr;
    public CardSummaryQuery(String acctNbr, String org, String custNbr, String cardKind, String user4, String cardNbr) {
        super(0.0, 0.0, "QryCDSUMMARYbyCARD");
        this.acctNbr = acctNbr;
        this.org = org;
        this.custNbr = custNbr;
        this.cardKind = cardKind;
        this.user4 = user4;
        this.cardNbr = cardNbr;
    }

    @Override
    public BaseResponse createResponse() {
        return new CardKindResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("ACCT_NBR",acctNbr);
        params.put("ORG",org);
        params.put("CUST_NBR",custNbr);
        params.put("CARD_KIND",cardKind);
        params.put("USER_4",user4);
        params.put("CARD_NBR",cardNbr);
        return params;
    }

    /**
     * Returns only the stored card kind, unchanged; it is null if the constructor received null.
     */
    public String buildCommonParams() {
        return cardKind;
    }

}
