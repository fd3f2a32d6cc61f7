package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.Map;

/**
 * QryCARDbyCUST: the logged-in customer's cards in list_PT (the bank's credit cards; no smart
 * business cards in list_ZN), each with CARD_NBR, CARD_NICKNAME, CARD_ORG, POST_TO_ACCT (its
 * account), CARD_KIND and USER_4.
 */
public class QryCARDbyCUST implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = CardAccounts.customer(request, reply);
        if (customer == null)
            return;
        Xml list = reply.body().child("list_PT");
        for (Map<String, Object> card : CardAccounts.cards(customer)) {
            list.child("Map")
                    .add("CARD_NBR", card.get("CARD_NBR"))
                    .add("CARD_NICKNAME", card.get("CARD_NICKNAME"))
                    .add("CARD_ORG", card.get("CARD_ORG"))
                    .add("POST_TO_ACCT", card.get("ACCT_NBR"))
                    .add("CARD_KIND", card.get("CARD_KIND"))
                    .add("USER_4", card.get("USER_4"));
        }
    }
}
