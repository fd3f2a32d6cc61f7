/*
 * Builds the QueryDebitBanksAndHistoryDebitCardsForSR request from a credit bank id and name, a
 * credit card and a remember value, and reads the reply as a DebitBankResponse. Each value is sent
 * under a key that repeats its field name.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.DebitBankResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class SrDebitBanksQuery extends BaseRequest {
    private String creditBankId;
    private String creditBankName;
    private String creditCard;
    /**
     * Held as a String, not a boolean, so whatever text the caller passes is sent unchanged.
     */
    private String rememberCreditCard;

    public SrDebitBanksQuery(String creditBankId, String creditBankName, String creditCard, String rememberCreditCard) {
        super(0.0, 0.0, "QueryDebitBanksAndHistoryDebitCardsForSR");
        this.creditBankId = creditBankId;
        this.creditBankName = creditBankName;
        this.creditCard = creditCard;
        this.rememberCreditCard = rememberCreditCard;
    }

    @Override
    public BaseResponse createResponse() {
        return new DebitBankResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        // No value is checked or trimmed, so nulls and empty strings reach the map as they are.
        params.put("creditBankId", creditBankId);
        params.put("creditBankName", creditBankName);
        params.put("creditCard", creditCard);
        params.put("rememberCreditCard", rememberCreditCard);
        return params;
    }
}
