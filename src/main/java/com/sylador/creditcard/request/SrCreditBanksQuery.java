/*
 * Defines QueryCreditBanksAndHistoryCreditCardsForSR, a parameterless request whose reply is
 * parsed as a CreditListResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.CreditListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

public class SrCreditBanksQuery extends BaseRequest {

    public SrCreditBanksQuery() {
        super(0.0, 0.0, "QueryCreditBanksAndHistoryCreditCardsForSR");
    }

    @Override
    public BaseResponse createResponse() {
        return new CreditListResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // Null means there are no parameters to send.
        return null;
    }
}
