/*
 * Defines QryBSbyCUSTCARD, a parameterless request whose reply is read as a CardCustDateResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.CardCustDateResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

/**
 * 查询客户卡片账单信息
 */
public class CustomerCardQuery extends BaseRequest {

    public CustomerCardQuery() {
        super(0.0, 0.0, "QryBSbyCUSTCARD");
    }

    @Override
    public BaseResponse createResponse() {
        return new CardCustDateResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // Returns null because nothing is sent.
        return null;
    }
}
