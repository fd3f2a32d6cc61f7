/*
 * Fetches a list as "TaxfclientInfoList" with no parameters, returning null from buildParams, and
 * creates a ListMapResponse for the reply.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.ListMapResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

public class TaxClientInfoListRequest extends BaseRequest {

    public TaxClientInfoListRequest(){
        super(0, 0, "TaxfclientInfoList");
    }

    @Override
    public BaseResponse createResponse() {
        return new ListMapResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        return null;
    }
}
