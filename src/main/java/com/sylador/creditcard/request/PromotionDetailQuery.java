/*
 * Builds the PromotionDetail request for one promotion id, sent as promotionId, and reads the
 * reply as a MapHolderResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.MapHolderResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class PromotionDetailQuery extends BaseRequest {
    private String promotionId;
    public PromotionDetailQuery(String promotionId) {
        super(0.0, 0.0, "PromotionDetail");
        // The id is kept as given; null is not rejected and would be sent as a null value.
        this.promotionId = promotionId;
    }

    @Override
    public BaseResponse createResponse() {
        return new MapHolderResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("promotionId", promotionId);
        return params;
    }
}
