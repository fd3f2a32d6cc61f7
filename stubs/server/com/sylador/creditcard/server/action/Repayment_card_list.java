package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.List;
import java.util.Map;

/** Repayment_card_list: the logged-in customer's credit cards in List/Map, for a quick repayment. */
public class Repayment_card_list implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = Repayments.customer(request, reply);
        if (customer == null)
            return;
        Xml list = reply.body().child("List");
        for (Map<String, Object> card : Repayments.<List<Map<String, Object>>>cast(customer.get("cards"))) {
            list.child("Map")
                    .add("CUST_NBR", customer.get("CUST_NBR"))
                    .add("POST_TO_ACCT", card.get("ACCT_NBR"))
                    .add("CARD_NBR", card.get("CARD_NBR"))
                    .add("CARD_ORG", card.get("CARD_ORG"))
                    .add("CARD_NICKNAME", card.get("CARD_NICKNAME"));
        }
    }
}
