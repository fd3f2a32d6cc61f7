package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.Map;

/**
 * QryBILLDTSbyBS_a {CUST_NBR, CARD_NBR, ORG, STATEMENTDATE}: CardMsg (the card, currency and
 * date) and the statement's transactions in that currency.
 */
public class QryBILLDTSbyBS_a implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> statement = CardAccounts.statement(request, reply);
        if (statement == null)
            return;
        String org = request.param("ORG");
        reply.body().child("CardMsg")
                .add("CARD_NBR", request.param("CARD_NBR"))
                .add("ORG", org)
                .add("STATEMENTDATE", statement.get("STATEMENTDATE"));
        CardAccounts.addTransactions(reply.body().child("List"), statement, org, request.param("CARD_NBR"));
    }
}
