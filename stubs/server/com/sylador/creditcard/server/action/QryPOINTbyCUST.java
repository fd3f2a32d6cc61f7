package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/** QryPOINTbyCUST: the logged-in customer's valid and invalid (expired or frozen) points. */
public class QryPOINTbyCUST implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = CardAccounts.customer(request, reply);
        if (customer == null)
            return;
        reply.body().add("validPoints", customer.get("validPoints")).add("invalidPoints", customer.get("invalidPoints"));
    }
}
