/*
 * Defines Repayment_card_list, a parameterless request whose reply is parsed as a
 * RepaymentCardListResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.RepaymentCardListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

public class RepaymentCardListQuery extends BaseRequest {

    public RepaymentCardListQuery() {
        super(0.0, 0.0, "Repayment_card_list");
    }

    @Override
    public BaseResponse createResponse() {
        return new RepaymentCardListResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // There are no parameters, so null is returned rather than a map.
        return null;
    }
}
