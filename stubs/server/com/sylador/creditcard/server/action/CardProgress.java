package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.List;
import java.util.Map;

/**
 * The card-application progress query, one action a step, each for the applicant of that ID
 * number and name: CheckProgressMessage {name, IDNO, card} checks there is one,
 * ProgressSendMessage {IDNO, name} sends an SMS code to their mobile and answers it in PassWord,
 * QueryCardProgress {name, IDNO, flag} lists their applications in List/Map.
 */
public class CardProgress implements Action {
    @SuppressWarnings("unchecked")
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> applicant = request.bank.applicant(request.param("IDNO"), request.param("name"));
        if (applicant == null) {
            reply.fail("PG0001", "未查询到您的申请信息，请核对姓名和身份证号");
        } else if ("ProgressSendMessage".equals(request.action)) {
            reply.body().add("PassWord", request.bank.sendSms((String) applicant.get("mobile")));
        } else if ("QueryCardProgress".equals(request.action)) {
            Xml list = reply.body().child("List");
            for (Map<String, Object> application : (List<Map<String, Object>>) applicant.get("applications")) {
                list.child("Map").addAll(application);
            }
        }
    }
}
