/*
 * Requests the credit card list as "transaction_card_list" with no parameters, returning null from
 * buildParams, and creates a TransactionCardListResponse for the reply.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.TransactionCardListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

/**
 * 信用卡列表交互请求
 *
 */
public class TransactionCardListRequest extends BaseRequest {


    /**
     * 信用卡列表交互请求构造器
     *
     */
    public TransactionCardListRequest() {
        super(0, 0, "transaction_card_list");
    }

    @Override
    public BaseResponse createResponse() {
        return new TransactionCardListResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // Returns null rather than an empty map, unlike QueryCardByCustRequest.
        return null;
    }
}
