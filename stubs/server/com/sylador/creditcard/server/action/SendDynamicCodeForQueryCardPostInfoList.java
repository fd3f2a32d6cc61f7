package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

/**
 * SendDynamicCodeForQueryCardPostInfoList {mobilePhone, idNo}: sends a new SMS code to the card
 * holder's phone and answers it as DynamicCode (the app checks it itself).
 */
public class SendDynamicCodeForQueryCardPostInfoList implements Action {
    public void handle(ActionRequest request, Reply reply) {
        if (CardMailings.customer(request, reply, request.param("mobilePhone")) == null)
            return;
        request.session.attributes.put(CardMailings.CODE_SENT, request.param("idNo"));
        reply.body().add("DynamicCode", request.bank.sendSms(request.param("mobilePhone")));
    }
}
