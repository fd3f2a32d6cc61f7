/*
 * Defines TaxfclientCardList, a request with no parameters whose reply is read as an
 * ItemMapListResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.ItemMapListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

public class TaxClientCardListQuery extends BaseRequest {
    // 获取客户卡列表
    public TaxClientCardListQuery() {
        super(0.0, 0.0, "TaxfclientCardList");
    }

    @Override
    public BaseResponse createResponse() {
        return new ItemMapListResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // Returns null because the request sends nothing.
        return null;
    }
}
