package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.Map;

/** BillStagingCardList: the logged-in customer's cards a bill instalment can be asked for. */
public class BillStagingCardList implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = CardAccounts.customer(request, reply);
        if (customer == null)
            return;
        Xml list = reply.body().child("List");
        for (Map<String, Object> card : CardAccounts.cards(customer)) {
            list.child("Map")
                    .add("CARD_NBR", card.get("CARD_NBR"))
                    .add("CARD_ORG", card.get("CARD_ORG"))
                    .add("POST_TO_ACCT", card.get("ACCT_NBR"))
                    .add("CARD_NICKNAME", card.get("CARD_NICKNAME"));
        }
    }
}
