package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * ConfirmBillPostEmail {ecifNo, postWay, oldEmail, newEmail, addr}: checks the change of the
 * e-bill address and answers EcifNo, PostWay, OldEmail (the current one), NewEmail and Addr.
 */
public class ConfirmBillPostEmail implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> settings = BillPost.emailChange(request, reply);
        if (settings == null)
            return;
        reply.body().add("EcifNo", settings.get("EcifNo"))
                .add("PostWay", settings.get("PostWay"))
                .add("OldEmail", request.customer().get("email"))
                .add("NewEmail", request.param("newEmail"))
                .add("Addr", settings.get("Addr"));
    }
}
