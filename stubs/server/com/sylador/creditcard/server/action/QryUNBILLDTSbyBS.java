package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.Map;

/**
 * QryUNBILLDTSbyBS {CUST_NBR, CARD_NBR, ORG}: the card's transactions in that currency that no
 * statement holds yet (AMT, CARD_NBR, DESCRIPTION, EFF_DATE, POST_DATE).
 */
public class QryUNBILLDTSbyBS implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = CardAccounts.customer(request, reply);
        if (customer == null)
            return;
        String cardNbr = request.param("CARD_NBR");
        if (CardAccounts.card(customer, cardNbr, reply) == null)
            return;
        String org = request.param("ORG");
        reply.body().add("CARD_NBR", cardNbr).add("ORG", org);
        Xml list = reply.body().child("List");
        for (Map<String, Object> item : request.bank.unbilled(cardNbr)) {
            if (org.equals(item.get("ORG"))) {
                list.child("Map")
                        .add("EFF_DATE", item.get("EFF_DATE"))
                        .add("POST_DATE", item.get("POST_DATE"))
                        .add("DESCRIPTION", item.get("DESCRIPTION"))
                        .add("AMT", item.get("AMT"))
                        .add("CARD_NBR", cardNbr);
            }
        }
    }
}
