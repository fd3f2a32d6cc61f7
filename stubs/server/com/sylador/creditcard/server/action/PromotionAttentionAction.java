package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.List;

/**
 * PromotionAttentionAction {promotionId, attentionFlag}: the logged-in customer follows ("1") or
 * stops following ("0") a promotion or advert; Body/Map/AttentionFlag is the state now.
 */
public class PromotionAttentionAction implements Action {
    public void handle(ActionRequest request, Reply reply) {
        String id = request.param("promotionId");
        if (Promotions.customerNumber(request) == null) {
            reply.fail("PM0003", "请先登录");
            return;
        }
        if (Promotions.byId(request, id) == null && request.bank.advert(id) == null) {
            reply.fail("PM0002", "该活动不存在");
            return;
        }
        List<String> followed = Promotions.followed(request);
        followed.remove(id);
        if ("1".equals(request.param("attentionFlag")))
            followed.add(id);
        reply.body().child("Map").add("AttentionFlag", followed.contains(id) ? "1" : "0");
    }
}
