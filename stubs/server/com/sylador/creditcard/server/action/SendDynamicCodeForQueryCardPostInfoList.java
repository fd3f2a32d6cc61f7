package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.security.SecureRandom;

/**
 * SendDynamicCodeForQueryCardPostInfoList {mobilePhone, idNo}: makes a new 6-digit SMS code for
 * the card holder's phone and answers it as DynamicCode (the app checks it itself).
 */
public class SendDynamicCodeForQueryCardPostInfoList implements Action {
    // its own codes: the app checks this one itself, the bank's SMS box keeps those the server checks
    private static final SecureRandom RANDOM = new SecureRandom();

    public void handle(ActionRequest request, Reply reply) {
        if (CardMailings.customer(request, reply, request.param("mobilePhone")) == null)
            return;
        request.session.attributes.put(CardMailings.CODE_SENT, request.param("idNo"));
        reply.body().add("DynamicCode", String.format("%06d", RANDOM.nextInt(1000000)));
    }
}
