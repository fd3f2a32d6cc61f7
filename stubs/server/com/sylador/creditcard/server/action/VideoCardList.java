package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.List;
import java.util.Map;

/**
 * VideoCardList: the logged-in customer's cards the app can show, as List/Map {CARD_NBR,
 * CARD_NAME, CARD_NICKNAME, DISPLAY_FLAG ("1" shown in the app, "0" not)}.
 */
public class VideoCardList implements Action {
    @SuppressWarnings("unchecked")
    public void handle(ActionRequest request, Reply reply) {
        List<Map<String, Object>> cards = CardList.cards(request, reply);
        if (cards == null)
            return;
        Xml list = reply.body().child("List");
        for (Map<String, Object> card : cards) {
            Map<String, Object> display = (Map<String, Object>) request.bank.byCard("cardDisplay").get(card.get("CARD_NBR"));
            if (display != null) {
                list.child("Map").add("CARD_NBR", card.get("CARD_NBR")).add("CARD_NAME", display.get("CARD_NAME"))
                        .add("CARD_NICKNAME", card.get("CARD_NICKNAME")).add("DISPLAY_FLAG", display.get("DISPLAY_FLAG"));
            }
        }
    }
}
