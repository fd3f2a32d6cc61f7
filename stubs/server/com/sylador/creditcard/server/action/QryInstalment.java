package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.Map;

/**
 * QryInstalment {CUST_NBR, CARD_NBR, ORG, STATEMENTDATE}: the card's instalment for that
 * statement: the currency, its current term (the card's TERM_NOW) and the terms the bank offers
 * (TERMLIST: TERM, RATE). A card without an instalment is refused.
 */
public class QryInstalment implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> statement = CardAccounts.statement(request, reply);
        if (statement == null)
            return;
        Map<String, Object> card = CardAccounts.card(request.customer(), request.param("CARD_NBR"), reply);
        if (card.get("TERM_NOW") == null) {
            reply.fail("IN0001", "该卡暂无分期业务");
            return;
        }
        reply.body().add("ORG_CN", CardAccounts.orgName(request.param("ORG")))
                .add("TERM_NOW", card.get("TERM_NOW"))
                .add("DATE_LAST_STMT", statement.get("STATEMENTDATE"));
        Xml terms = reply.body().child("TERMLIST");
        for (Map<String, Object> term : request.bank.instalmentTerms()) {
            terms.child("Map").add("TERM", term.get("TERM")).add("RATE", term.get("RATE"));
        }
    }
}
