/*
 * Queries unbilled details for one card as "QryUNBILLDTSbyBS", sending the customer number, card
 * number and organisation under "CUST_NBR", "CARD_NBR" and "ORG". A new CardOrgListResponse is
 * created for the reply.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.CardOrgListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class QueryUnbilledDtsRequest extends BaseRequest {

    private String custNbr;

    private String cardNbr;

    private String org;

    /**
     * All three values are stored as given without checks, and nulls become null map values.
     */
    public QueryUnbilledDtsRequest(String custNbr, String cardNbr, String org) {
        super(0, 0, "QryUNBILLDTSbyBS");
        this.custNbr = custNbr;
        this.cardNbr = cardNbr;
        this.org = org;
    }

    @Override
    public BaseResponse createResponse() {
        return new CardOrgListResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("CUST_NBR", custNbr);
        params.put("CARD_NBR", cardNbr);
        params.put("ORG", org);
        return params;
    }
}
