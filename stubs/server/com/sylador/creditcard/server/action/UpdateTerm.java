package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * UpdateTerm {CUST_NBR, TERM}: changes the term of a card's instalment. The app sends the card
 * number under CUST_NBR. The term must be one the bank offers and differ from the current one.
 */
public class UpdateTerm implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = CardAccounts.customer(request, reply);
        if (customer == null)
            return;
        Map<String, Object> card = CardAccounts.card(customer, request.param("CUST_NBR"), reply);
        if (card == null)
            return;
        String term = request.param("TERM");
        if (card.get("TERM_NOW") == null) {
            reply.fail("IN0001", "该卡暂无分期业务");
        } else if (CardAccounts.rate(request, term) == null) {
            reply.fail("IN0002", "不支持该分期期数");
        } else if (term.equals(card.get("TERM_NOW"))) {
            reply.fail("IN0003", "新分期期数与当前期数相同");
        } else {
            card.put("TERM_NOW", term);
        }
    }
}
