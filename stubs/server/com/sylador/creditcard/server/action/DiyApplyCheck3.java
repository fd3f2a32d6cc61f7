package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * DiyApplyCheck_3 {folkName, folkRelation, folkMobile, PostADDR, ADDR1, ADDR2, CPY_ADDR1,
 * CPY_ADDR2, CardPostType, GetCardFlag, BranchCode}: a new customer's relative and address. The
 * relative's mobile has 11 digits and differs from the applicant's.
 */
public class DiyApplyCheck3 implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> application = DiyApplyCard.application(request, reply);
        if (application == null || !DiyApplyCard.mobile(request.param("folkMobile"), reply, "直系亲属手机号码格式不正确，请重新输入"))
            return;
        if (request.param("folkMobile").equals(application.get("mobileCode"))) {
            reply.fail("DIY009", "直系亲属手机号码不能与本人手机号码相同");
            return;
        }
        application.put("GetCardFlag", request.param("GetCardFlag"));
    }
}
