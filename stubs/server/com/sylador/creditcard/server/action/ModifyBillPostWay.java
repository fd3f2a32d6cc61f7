package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * ModifyBillPostWay {ecifNo, oldPostWay, newPostWay, oldEmail, newEmail, addr}: statements go the
 * new way from now on (by e-mail to newEmail when given); answers its PostWayDes.
 */
public class ModifyBillPostWay implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> way = BillPost.wayChange(request, reply);
        if (way == null)
            return;
        if (way.get("Code").equals("M"))
            request.customer().put("email", BillPost.email(request));
        BillPost.settings(request, reply).put("PostWay", way.get("Code"));
        reply.body().add("PostWayDes", way.get("Des"));
    }
}
