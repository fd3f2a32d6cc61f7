package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.Map;

/** TaxfclientCardList: the logged-in customer's cards a refund can go to, List/Map{CARD_NBR}. */
public class TaxfclientCardList implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = CardAccounts.customer(request, reply);
        if (customer == null)
            return;
        Xml list = reply.body().child("List");
        for (Map<String, Object> card : CardAccounts.cards(customer))
            list.child("Map").add("CARD_NBR", card.get("CARD_NBR"));
    }
}
