package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Bank;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/** QueryAdvertByIdInfo {GLOBAL_ID}: the advert's details in Body/Map, while it runs. */
public class QueryAdvertByIdInfo implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> advert = request.bank.advert(request.param("GLOBAL_ID"));
        if (advert == null) {
            reply.fail("AD0001", "该广告不存在");
            return;
        }
        if (Bank.today().compareTo((String) advert.get("AD_ENDDATE")) > 0) {
            reply.fail("AD0002", "该活动已结束");
            return;
        }
        reply.body().child("Map").addAll(advert);
    }
}
