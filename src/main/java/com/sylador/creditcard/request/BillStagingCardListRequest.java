/*
 * Requests the card list for bill staging as "BillStagingCardList". It carries no parameters and
 * creates a ConvertedMapListResponse for the reply.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.ConvertedMapListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

/**
 * 单用户卡列表查询请求构造器
 *
 */
public class BillStagingCardListRequest extends BaseRequest {


    /**
     * 单用户卡列表查询请求构造器
     *
     */
    public BillStagingCardListRequest() {
        super(0, 0, "BillStagingCardList");
    }

    @Override
    public BaseResponse createResponse() {
        return new ConvertedMapListResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // Null is returned here rather than an empty map, so code reading the params has to accept
        // null.
        return null;
    }
}
