/*
 * Builds the PromotionAttentionAction request for one promotion. It sends the promotion id and an
 * attention flag, and reads the reply as an AttentionFlagResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.AttentionFlagResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class PromotionAttentionQuery extends BaseRequest {
    private String promotionId;
    private String attentionFlag;
    /**
     *
     * @param promotionId 推广id
     * @param attentionFlag 关注标识
     */
    public PromotionAttentionQuery(String promotionId, String attentionFlag) {
        // Both values are stored without checks. The flag is a string, so any value the caller
        // passes is sent.
        super(0.0, 0.0, "PromotionAttentionAction");
         this.promotionId = promotionId;
        this.attentionFlag = attentionFlag;
    }

    @Override
    public BaseResponse createResponse() {
        return new AttentionFlagResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params=new HashMap<>();
        // The keys repeat the field names exactly: promotionId and attentionFlag.
        params.put("promotionId",promotionId);
        params.put("attentionFlag",attentionFlag);
        return params;
    }
}
