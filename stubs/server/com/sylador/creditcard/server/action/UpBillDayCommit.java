package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * UpBillDayCommit {BILL}: the first step of a bill-day change. A day the bank offers, other than
 * the customer's, is kept in the session and answered FLAG "0000" with the question to confirm
 * (UpBillDayConfirmation).
 */
public class UpBillDayCommit implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = CardAccounts.customer(request, reply);
        if (customer == null)
            return;
        String day = request.param("BILL");
        if (!request.bank.billDays().contains(day)) {
            reply.fail("BD0001", "不可选择该账单日");
        } else if (day.equals(customer.get("BILL_DAY"))) {
            reply.fail("BD0002", "修改账单日不能与原账单日相同");
        } else {
            request.session.attributes.put("billDay", day);
            reply.body().add("FLAG", "0000")
                    .add("MSG", "您的账单日将由每月" + customer.get("BILL_DAY") + "日修改为每月" + day + "日，确认修改吗？");
        }
    }
}
