package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * UpBillDayConfirmation {BILL}: confirms the day UpBillDayCommit kept; the customer's bill day
 * becomes that day, answered FLAG "1111".
 */
public class UpBillDayConfirmation implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = CardAccounts.customer(request, reply);
        if (customer == null)
            return;
        String day = request.param("BILL");
        if (!day.equals(request.session.attributes.get("billDay"))) {
            reply.fail("BD0003", "请先提交账单日修改申请");
            return;
        }
        request.session.attributes.remove("billDay");
        customer.put("BILL_DAY", day);
        reply.body().add("FLAG", "1111").add("MSG", "您的账单日已修改为每月" + day + "日");
    }
}
