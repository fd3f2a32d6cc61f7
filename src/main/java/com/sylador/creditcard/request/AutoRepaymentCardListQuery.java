/*
 * Defines the QueryCardListForAutoRepaymentSetting request, which sends no parameters and reads
 * its reply as a CardListResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.CardListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

/**
 * 自动还款设置卡列表
 */

public class AutoRepaymentCardListQuery extends BaseRequest {

    public AutoRepaymentCardListQuery() {
        super(0.0, 0.0, "QueryCardListForAutoRepaymentSetting");
    }

    @Override
    public BaseResponse createResponse() {
        return new CardListResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // Returns null rather than an empty map, because this request has no parameters to send.
        return null;
    }
}
