/*
 * Defines QueryDatePickerForRepostBill, a request with no parameters whose reply is read as a
 * DateListResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.DateListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

/**
 * 补发月结单日期选择
 */
public class RepostBillDatePickerQuery extends BaseRequest {

    public RepostBillDatePickerQuery() {
        super(0.0, 0.0, "QueryDatePickerForRepostBill");
    }

    @Override
    public BaseResponse createResponse() {
        return new DateListResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // Returns null, not an empty map, because nothing is sent.
        return null;
    }
}
