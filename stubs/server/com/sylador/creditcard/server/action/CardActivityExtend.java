package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.List;
import java.util.Map;

/**
 * CardActivityExtend {DomRtlPin, CardPwd, CardPwdC}: activates the card the confirm step let
 * through, with the chosen consume type and the trade password typed twice.
 */
public class CardActivityExtend implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> card = (Map<String, Object>) request.session.attributes.get(CardActivation.CONFIRMED);
        if (card == null || "Y".equals(card.get("activated"))) {
            reply.fail("AC0005", "请先验证卡片信息");
            return;
        }
        String password = request.param("CardPwd");
        if (!password.matches("\\d{6}") || !password.equals(request.param("CardPwdC"))) {
            reply.fail("AC0006", "交易密码须为6位数字且两次输入一致");
            return;
        }
        List<String> types = (List<String>) card.get("consumeTypes");
        if (!types.isEmpty() && !types.contains(request.param("DomRtlPin"))) {
            reply.fail("AC0007", "请选择消费方式");
            return;
        }
        card.put("activated", "Y");
        card.put("tradePassword", password);
        card.put("consumeType", request.param("DomRtlPin"));
        request.session.attributes.remove(CardActivation.CONFIRMED);
        reply.body().add("cardNbr", card.get("cardNbr"));
    }
}
