/*
 * Defines QryCARDbyCUST, a request without parameters whose reply is parsed as a PtZnListResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.PtZnListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

/**
 * 查询客户下卡片信息(无参数)
 */
public class CardByCustomerQuery extends BaseRequest {

    public CardByCustomerQuery() {
        super(0.0, 0.0, "QryCARDbyCUST");
    }

    @Override
    public BaseResponse createResponse() {
        return new PtZnListResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // Null, not an empty map, signals that nothing is sent.
        return null;
    }
}
