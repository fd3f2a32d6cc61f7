/*
 * Lists bill days as "UpBillDayList" without parameters. buildParams returns null and a new
 * BillListResponse is created for the reply.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.BillListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

/**
 * 账单日修改请求构造器
 *
 */
public class UpBillDayListRequest extends BaseRequest {


    /**
     * 账单日修改请求构造器
     *
     */
    public UpBillDayListRequest() {
        super(0, 0, "UpBillDayList");
    }

    @Override
    public BaseResponse createResponse() {
        return new BillListResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // Returns null, not an empty map.
        return null;
    }
}
