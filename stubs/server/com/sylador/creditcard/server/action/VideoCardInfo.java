package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * VideoCardInfo {CARD_NBR_ALL, CARD_NICKNAME_ALL}: the cards to show in the app and their
 * nicknames, each list joined by "#" in the same order. Those cards are shown under their new
 * nicknames, the customer's other cards are no longer shown. Answers FLAG "true".
 */
public class VideoCardInfo implements Action {
    @SuppressWarnings("unchecked")
    public void handle(ActionRequest request, Reply reply) {
        List<String> cardNbrs = Arrays.asList(request.param("CARD_NBR_ALL").split("#", -1));
        String[] nicknames = request.param("CARD_NICKNAME_ALL").split("#", -1);
        if (nicknames.length != cardNbrs.size()) {
            reply.fail("CH0001", "卡片昵称不能含有#");
            return;
        }
        Map<String, Object> displays = request.bank.byCard("cardDisplay");
        for (String cardNbr : cardNbrs) {
            if (CardList.serviceOf(request, reply, "cardDisplay", cardNbr) == null)
                return;
        }
        for (Map<String, Object> card : CardList.cards(request, reply)) {
            int index = cardNbrs.indexOf(card.get("CARD_NBR"));
            Map<String, Object> display = (Map<String, Object>) displays.get(card.get("CARD_NBR"));
            if (display != null)
                display.put("DISPLAY_FLAG", index < 0 ? "0" : "1");
            if (index >= 0)
                card.put("CARD_NICKNAME", nicknames[index]);
        }
        reply.body().add("FLAG", "true");
    }
}
