package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/** QueryBillPostEmail: the logged-in customer's EcifNo, PostWay, Addr and e-bill address (Email). */
public class QueryBillPostEmail implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> settings = BillPost.settings(request, reply);
        if (settings == null)
            return;
        reply.body().add("EcifNo", settings.get("EcifNo"))
                .add("PostWay", settings.get("PostWay"))
                .add("Addr", settings.get("Addr"))
                .add("Email", request.customer().get("email"));
    }
}
