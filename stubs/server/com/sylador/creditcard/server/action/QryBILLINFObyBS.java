package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * QryBILLINFObyBS {CUST_NBR, CARD_NBR, ORG, STATEMENTDATE}: the statement's summary, its balance
 * in each currency (the sum of its transactions there) and its payment due date.
 */
public class QryBILLINFObyBS implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> statement = CardAccounts.statement(request, reply);
        if (statement == null)
            return;
        reply.body().add("STATEMENTDATE", statement.get("STATEMENTDATE"))
                .add("CARD_NBR", request.param("CARD_NBR"))
                .add("ORG", request.param("ORG"))
                .add("CUST_NBR", request.customer().get("CUST_NBR"));
        reply.body().child("List").child("Map")
                .add("RMBSTATEMENTBALANCE", CardAccounts.money(CardAccounts.balance(statement, "A")))
                .add("USDSTATEMENTBALANCE", CardAccounts.money(CardAccounts.balance(statement, "B")))
                .add("EURSTATEMENTBALANCE", CardAccounts.money(CardAccounts.balance(statement, "C")))
                .add("PAYMENTDUEDATE", statement.get("PAYMENTDUEDATE"));
    }
}
