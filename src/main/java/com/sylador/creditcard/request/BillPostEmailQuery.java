/*
 * Defines the QueryBillPostEmail request, which sends no parameters and reads its reply as an
 * EcifAddressResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.EcifAddressResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

/**
 * 查询月结单邮寄邮箱
 */
public class BillPostEmailQuery extends BaseRequest {

    public BillPostEmailQuery() {
        super(0.0, 0.0, "QueryBillPostEmail");
    }

    @Override
    public BaseResponse createResponse() {
        return new EcifAddressResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // Null stands for no parameters, so no map is built.
        return null;
    }
}
