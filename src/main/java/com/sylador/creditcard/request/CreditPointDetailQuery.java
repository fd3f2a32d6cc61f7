/*
 * Builds the paged QueryCreditPointDetailList request from a start date, an end date and a page
 * number, and reads the reply as a PointListResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.PointListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class CreditPointDetailQuery extends BaseRequest {
    private String startDate;
    private String endDate;
    /**
     * No range check is made, so a zero or negative page passes through to the map.
     */
    private int page;

    public CreditPointDetailQuery(String startDate, String endDate, int page) {
        super(0.0, 0.0, "QueryCreditPointDetailList");
        this.startDate = startDate;
        this.endDate = endDate;
        this.page = page;
    }

    @Override
    public BaseResponse createResponse() {
        return new PointListResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // The int is autoboxed, so the map holds an Integer rather than a string.
        params.put("page", page);
        return params;
    }
}
