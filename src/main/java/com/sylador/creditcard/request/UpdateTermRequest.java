/*
 * Changes the e-statement cycle as "UpdateTerm", sending the customer number and term under
 * "CUST_NBR" and "TERM". The reply is given a new EmptyResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.EmptyResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class UpdateTermRequest extends BaseRequest {

    private String custNbr;

    private String term;

    /**
     * 电子账单出账周期修改请求构造器
     *
     */
    public UpdateTermRequest(String custNbr, String term) {
        super(0, 0, "UpdateTerm");
        this.custNbr = custNbr;
        this.term = term;
    }

    @Override
    public BaseResponse createResponse() {
        return new EmptyResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        // There are two entries, and null inputs still appear as keys with null values.
        params.put("CUST_NBR", custNbr);
        params.put("TERM", term);
        return params;
    }
}
