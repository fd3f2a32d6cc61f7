package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/** QueryCurrentSettingForAutoRepaymentSetting {cardNo, org}: the card's current setting for that org. */
public class QueryCurrentSettingForAutoRepaymentSetting implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> org = AutoRepayments.org(request, reply);
        if (org == null)
            return;
        Map<String, Object> setting = Repayments.cast(AutoRepayments.settings(request, request.param("cardNo")).get(org.get("Code")));
        if (setting == null)
            reply.fail("AR0002", "该账户尚未设置自动还款");
        else
            AutoRepayments.describe(request, reply.body(), org, setting);
    }
}
