package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.List;
import java.util.Map;

/**
 * CardActivityConfirm {cardNbr, activateCode, expireDateYY, expireDateMM, idType, idNo}: checks
 * the card again and its activation code where it has one, keeps the card for the last step, and
 * answers the consume types to choose from (ConsumeTypeExistFlag, ConsumeTypeList/Map{Type}).
 */
public class CardActivityConfirm implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> card = CardActivation.check(request, reply);
        if (card == null)
            return;
        if (!"".equals(card.get("activateCode")) && !card.get("activateCode").equals(request.param("activateCode"))) {
            reply.fail("AC0004", "激活码错误，请重新输入");
            return;
        }
        request.session.attributes.put(CardActivation.CONFIRMED, card);
        List<String> types = (List<String>) card.get("consumeTypes");
        reply.body().add("ConsumeTypeExistFlag", types.isEmpty() ? "0" : "1");
        Xml list = new Xml("ConsumeTypeList");
        for (String type : types)
            list.child("Map").add("Type", type);
        reply.body().add(list);
    }
}
