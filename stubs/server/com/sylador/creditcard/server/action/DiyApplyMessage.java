package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * DiyApplyMessage {mobileCode}: sends a new SMS code to the applicant's mobile and answers it in
 * PassWord (the app compares the code the customer types with it).
 */
public class DiyApplyMessage implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> application = DiyApplyCard.application(request, reply);
        if (application == null || !DiyApplyCard.mobile(request.param("mobileCode"), reply, "手机号码格式不正确"))
            return;
        String code = request.bank.sendSms(request.param("mobileCode"));
        application.put("smsCode", code);
        reply.body().add("PassWord", code);
    }
}
