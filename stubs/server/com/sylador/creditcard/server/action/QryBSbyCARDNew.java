package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.Map;

/**
 * QryBSbyCARDNew {CARD_NBR, STATEMENTDATE (without "/"), ORG}: a statement's transactions in
 * one currency (BillList), and the currencies it has transactions in (ORGList/ORGOPTION:
 * ORG_EN). An empty ORG asks for the first of them.
 */
public class QryBSbyCARDNew implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> statement = CardAccounts.statement(request, reply);
        if (statement == null)
            return;
        String org = request.param("ORG");
        Xml orgs = reply.body().child("ORGList");
        for (String code : CardAccounts.ORGS) {
            if (!CardAccounts.transactions(statement, code).isEmpty()) {
                orgs.child("ORGOPTION").add("ORG_EN", code);
                if (org.isEmpty())
                    org = code;
            }
        }
        reply.body().add("ORG", org);
        CardAccounts.addTransactions(reply.body().child("BillList"), statement, org, request.param("CARD_NBR"));
    }
}
