package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The logged-in customer's cards that a card service offers (those with an entry in the bank's
 * data of that service), as List/Map {CARD_NBR, CARD_ORG, CUST_NBR, POST_TO_ACCT, CARD_NICKNAME}:
 * paymentLimitCardList, transaction_card_list, InstallmentCardList.
 */
public class CardList implements Action {
    private final String service;

    CardList(String service) {
        this.service = service;
    }

    public void handle(ActionRequest request, Reply reply) {
        List<Map<String, Object>> cards = cards(request, reply);
        if (cards == null)
            return;
        Map<String, Object> offered = request.bank.byCard(service);
        Xml list = reply.body().child("List");
        for (Map<String, Object> card : cards) {
            if (offered.containsKey(card.get("CARD_NBR"))) {
                list.child("Map")
                        .add("CARD_NBR", card.get("CARD_NBR"))
                        .add("CARD_ORG", card.get("CARD_ORG"))
                        .add("CUST_NBR", request.customer().get("CUST_NBR"))
                        .add("POST_TO_ACCT", card.get("ACCT_NBR"))
                        .add("CARD_NICKNAME", card.get("CARD_NICKNAME"));
            }
        }
    }

    /** The logged-in customer's cards; null, with the reply failed, when the session has not logged in. */
    static List<Map<String, Object>> cards(ActionRequest request, Reply reply) {
        Map<String, Object> customer = CardAccounts.customer(request, reply);
        return customer == null ? null : CardAccounts.cards(customer);
    }

    /** The logged-in customer's card of that number; null, with the reply failed, when there is none. */
    static Map<String, Object> card(ActionRequest request, Reply reply, String cardNbr) {
        Map<String, Object> customer = CardAccounts.customer(request, reply);
        return customer == null ? null : CardAccounts.card(customer, cardNbr, reply);
    }

    /** The card's entry in a card service's data; null, with the reply failed, when the service has none. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> serviceOf(ActionRequest request, Reply reply, String service, String cardNbr) {
        if (card(request, reply, cardNbr) == null)
            return null;
        Map<String, Object> entry = (Map<String, Object>) request.bank.byCard(service).get(cardNbr);
        if (entry == null)
            reply.fail("CD0002", "该卡暂不支持此项业务");
        return entry;
    }
}
