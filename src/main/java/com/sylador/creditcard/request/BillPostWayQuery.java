/*
 * Defines the QueryBillPostWay request, which takes no parameters and reads its reply as a
 * ContactInfoResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.ContactInfoResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

/**
 * 获取月结单邮寄方式
 */
public class BillPostWayQuery extends BaseRequest {

    public BillPostWayQuery() {
        super(0.0, 0.0, "QueryBillPostWay");
    }

    @Override
    public BaseResponse createResponse() {
        return new ContactInfoResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // There are no parameters, so null is returned instead of a map.
        return null;
    }
}
