package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * The card-mailing query's checks: the customer of an ID number, and the SMS code the query's
 * second step sent (kept in the session by ID number, key {@link #CODE_SENT}).
 */
final class CardMailings {
    static final String CODE_SENT = "cardMailings.codeSentTo";

    private CardMailings() {
    }

    /** The customer with that ID number and mobile phone ({@code mobile} null: any); else fails the reply. */
    static Map<String, Object> customer(ActionRequest request, Reply reply, String mobile) {
        for (Map<String, Object> customer : request.bank.customers()) {
            if (customer.get("idNo").equals(request.param("idNo"))
                    && (mobile == null || customer.get("mobile").equals(mobile)))
                return customer;
        }
        reply.fail("CM0001", "未查询到该证件号码的办卡信息");
        return null;
    }
}
