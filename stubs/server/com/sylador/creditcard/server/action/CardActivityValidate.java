package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * CardActivityValidate {cardNbr, expireDateYY, expireDateMM, idType, idNo}: checks the card can be
 * activated; AtivateCodeFlag (sic) "1" when its activation needs the code mailed with it.
 */
public class CardActivityValidate implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> card = CardActivation.check(request, reply);
        if (card != null)
            reply.body().add("AtivateCodeFlag", "".equals(card.get("activateCode")) ? "0" : "1");
    }
}
