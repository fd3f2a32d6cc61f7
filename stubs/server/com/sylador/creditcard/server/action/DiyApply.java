package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Bank;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * DiyApply {the whole form, DiyApplyCheckRequest's keys}: files the session's application, once
 * an SMS code was sent for it, with the form's delivery (GetCardFlag, DiySubBranch, PostADDR,
 * CardPostType) and the date. The bank then holds it under diy/applications.
 */
public class DiyApply implements Action {
    private static final String[] FORM = {"nameEn", "mobileCode", "GetCardFlag", "DiySubBranch", "PostADDR",
            "CardPostType", "ImgFeeFlag", "REQ"};

    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> application = DiyApplyCard.application(request, reply);
        if (application == null)
            return;
        if (application.remove("smsCode") == null) {
            reply.fail("DIY011", "请先获取短信验证码");
            return;
        }
        for (String key : FORM)
            application.put(key, request.param(key));
        application.put("date", Bank.today());
        DiyApplyCard.applications(request).add(application);
        request.session.attributes.remove(DiyApplyCard.APPLICATION);
    }
}
