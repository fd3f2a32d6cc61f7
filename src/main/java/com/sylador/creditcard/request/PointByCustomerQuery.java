/*
 * Defines QryPOINTbyCUST, a request with no parameters whose reply is parsed as a PointsResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.PointsResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

/**
 * 查询客户下卡片积分信息
 */
public class PointByCustomerQuery extends BaseRequest {

    public PointByCustomerQuery() {
        super(0.0, 0.0, "QryPOINTbyCUST");
    }

    @Override
    public BaseResponse createResponse() {
        return new PointsResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // Null here means there is no parameter map.
        return null;
    }
}
