package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.List;
import java.util.Map;

/**
 * The seed's cards waiting for activation (key "cardActivation": each card's activation code if
 * any, consume types and activated flag; its holder and expiry DATE_EXPIRE (MMYY) are the
 * customers'), and the check that the card data a step sends belongs to a card that can still
 * be activated.
 */
final class CardActivation {
    /** The session attribute naming the card whose activation the confirm step let through. */
    static final String CONFIRMED = "cardActivation.confirmed";

    private CardActivation() {
    }

    /** The card the request names, if its expiry and holder's ID match and it is not active yet; else fails the reply. */
    static Map<String, Object> check(ActionRequest request, Reply reply) {
        Map<String, List<Map<String, Object>>> activation = request.bank.entry("cardActivation");
        for (Map<String, Object> card : activation.get("cards")) {
            if (!card.get("cardNbr").equals(request.param("cardNbr")))
                continue;
            if ("Y".equals(card.get("activated"))) {
                reply.fail("AC0002", "该卡片已激活，无需重复激活");
                return null;
            }
            Map<String, Object> holder = request.bank.customerOfCard(request.param("cardNbr"));
            String expiry = request.param("expireDateMM") + request.param("expireDateYY");
            if (!request.bank.card(holder, request.param("cardNbr")).get("DATE_EXPIRE").equals(expiry)
                    || !holder.get("idType").equals(request.param("idType")) || !holder.get("idNo").equals(request.param("idNo"))) {
                reply.fail("AC0003", "卡片有效期或证件信息不符，请核对后重新输入");
                return null;
            }
            return card;
        }
        reply.fail("AC0001", "卡号不存在，请核对后重新输入");
        return null;
    }
}
