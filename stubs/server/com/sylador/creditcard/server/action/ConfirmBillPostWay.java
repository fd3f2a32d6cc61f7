package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * ConfirmBillPostWay {ecifNo, oldPostWay, newPostWay, oldEmail, newEmail, addr}: checks the change
 * of the way and answers EcifNo, OldPostWay, NewPostWay, NewPostWayDes, OldEmail, NewEmail (the
 * address e-mail would go to) and Addr.
 */
public class ConfirmBillPostWay implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> way = BillPost.wayChange(request, reply);
        if (way == null)
            return;
        Map<String, Object> settings = BillPost.settings(request, reply);
        reply.body().add("EcifNo", settings.get("EcifNo"))
                .add("OldPostWay", settings.get("PostWay"))
                .add("NewPostWay", way.get("Code"))
                .add("NewPostWayDes", way.get("Des"))
                .add("OldEmail", request.customer().get("email"))
                .add("NewEmail", BillPost.email(request))
                .add("Addr", settings.get("Addr"));
    }
}
