package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.List;
import java.util.Map;

/**
 * The seed's cards waiting for activation (key "cardActivation": idTypes and cards with their
 * expiry YYMM, holder's ID, activation code if any, consume types and activated flag), and the
 * check that the card data a step sends belongs to a card that can still be activated.
 */
final class CardActivation {
    /** The session attribute naming the card whose activation the confirm step let through. */
    static final String CONFIRMED = "cardActivation.confirmed";

    private CardActivation() {
    }

    static Map<String, Object> data(ActionRequest request) {
        return request.bank.entry("cardActivation");
    }

    /** The card the request names, if its expiry and holder's ID match and it is not active yet; else fails the reply. */
    static Map<String, Object> check(ActionRequest request, Reply reply) {
        List<Map<String, Object>> cards = (List<Map<String, Object>>) data(request).get("cards");
        for (Map<String, Object> card : cards) {
            if (!card.get("cardNbr").equals(request.param("cardNbr")))
                continue;
            if ("Y".equals(card.get("activated"))) {
                reply.fail("AC0002", "该卡片已激活，无需重复激活");
                return null;
            }
            String expiry = request.param("expireDateYY") + request.param("expireDateMM");
            if (!card.get("expireDate").equals(expiry) || !card.get("idType").equals(request.param("idType"))
                    || !card.get("idNo").equals(request.param("idNo"))) {
                reply.fail("AC0003", "卡片有效期或证件信息不符，请核对后重新输入");
                return null;
            }
            return card;
        }
        reply.fail("AC0001", "卡号不存在，请核对后重新输入");
        return null;
    }
}
