package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/** PromotionDetail {promotionId}: the promotion's details in Body/Map, with the caller's AttentionFlag. */
public class PromotionDetail implements Action {
    public void handle(ActionRequest request, Reply reply) {
        String id = request.param("promotionId");
        Map<String, Object> promotion = Promotions.byId(request, id);
        if (promotion == null) {
            reply.fail("PM0002", "该活动不存在");
            return;
        }
        reply.body().child("Map").addAll(promotion)
                .add("AttentionFlag", Promotions.followed(request).contains(id) ? "1" : "0");
    }
}
