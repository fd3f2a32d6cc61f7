package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * paymentLimitInfoConfirm and paymentLimitInfoSubmit {CardNbr, Org, the eleven limits}: each
 * limit is a whole number ("0" leaves it unset) no larger than the card's maximum for it.
 * The confirmation answers the new limits as Map {CardNbr, Org, OrgName, the limits}; the
 * submission stores them and answers FLAG "true" and MSG.
 */
public class PaymentLimitChange implements Action {
    private final boolean submit;

    PaymentLimitChange(boolean submit) {
        this.submit = submit;
    }

    @SuppressWarnings("unchecked")
    public void handle(ActionRequest request, Reply reply) {
        String cardNbr = request.param("CardNbr");
        Map<String, Object> limits = CardList.serviceOf(request, reply, "paymentLimits", cardNbr);
        if (limits == null)
            return;
        Map<String, Object> org = null;
        for (Map<String, Object> each : PaymentLimitInfo.orgs(limits)) {
            if (each.get("Org").equals(request.param("Org")))
                org = each;
        }
        if (org == null) {
            reply.fail("PL0001", "该卡没有此币种账户");
            return;
        }
        Map<String, Object> maximum = (Map<String, Object>) limits.get("maximum");
        for (String limit : PaymentLimitInfo.LIMITS) {
            String value = request.param(limit);
            if (!value.matches("0|[1-9][0-9]{0,11}")) {
                reply.fail("PL0002", "限额须为整数");
                return;
            }
            if (Long.parseLong(value) > Long.parseLong((String) maximum.get(limit))) {
                reply.fail("PL0003", "设置的限额超过该卡的最高限额" + maximum.get(limit));
                return;
            }
        }
        if (!submit) {
            PaymentLimitInfo.add(reply.body().child("Map"), cardNbr, org, request.params);
            return;
        }
        for (String limit : PaymentLimitInfo.LIMITS)
            org.put(limit, request.param(limit));
        reply.body().add("FLAG", "true").add("MSG", "交易限额设置成功");
    }
}
