package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * ModifyBillPostEmail {ecifNo, postWay, oldEmail, newEmail, addr}: makes newEmail the customer's
 * e-bill address. NeedAlert "Y" with AlertMsg when statements are not sent by e-mail, to offer
 * changing the way.
 */
public class ModifyBillPostEmail implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> settings = BillPost.emailChange(request, reply);
        if (settings == null)
            return;
        request.customer().put("email", request.param("newEmail"));
        Map<String, Object> way = BillPost.way(request, (String) settings.get("PostWay"));
        boolean byEmail = "M".equals(settings.get("PostWay"));
        reply.body().add("NeedAlert", byEmail ? "N" : "Y")
                .add("AlertMsg", byEmail ? "" : "您的账单目前以" + way.get("Des") + "方式寄送，是否改为电子邮件寄送？");
    }
}
