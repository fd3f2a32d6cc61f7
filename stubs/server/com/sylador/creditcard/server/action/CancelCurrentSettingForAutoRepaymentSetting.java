package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/** CancelCurrentSettingForAutoRepaymentSetting {cardNo, org, repaymentType, repaymentWay}: removes the card's setting for that org. */
public class CancelCurrentSettingForAutoRepaymentSetting implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> org = AutoRepayments.org(request, reply);
        if (org == null)
            return;
        if (AutoRepayments.settings(request, request.param("cardNo")).remove(org.get("Code")) == null)
            reply.fail("AR0002", "该账户尚未设置自动还款");
        else
            reply.body().add("Msg", "您的" + org.get("Name") + "自动还款设置已取消");
    }
}
