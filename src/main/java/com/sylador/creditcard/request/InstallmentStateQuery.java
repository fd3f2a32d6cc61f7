/*
 * Builds the stateInstallment request from a card number and a card org, and reads the reply as an
 * AmountMapResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.AmountMapResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class InstallmentStateQuery extends BaseRequest {
    private String cardNbr;
    private String cardOrg;

    public InstallmentStateQuery(String cardNbr, String cardOrg) {
        super(0.0, 0.0, "stateInstallment");
        this.cardNbr = cardNbr;
        this.cardOrg = cardOrg;
    }

    @Override
    public BaseResponse createResponse() {
        return new AmountMapResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("CARD_NBR", cardNbr);
        // Here the org goes under CARD_ORG, not under ORG as in InstallmentSettingRequest, so the
        // key must stay as written.
        params.put("CARD_ORG", cardOrg);
        return params;
    }
}
