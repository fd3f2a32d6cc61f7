package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * SendMessage {CARD_NBR, TransName ("01" login, "02" reset, "03" register), SeqNo}: sends a new
 * SMS code to the card holder's mobile and answers it in PassWord (the app checks the typed code
 * against it too).
 */
public class SendMessage implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = request.bank.customerOfCard(request.param("CARD_NBR"));
        if (customer == null) {
            reply.fail("SM0001", "该卡号不存在，请重新输入");
            return;
        }
        reply.body().add("PassWord", request.bank.sendSms((String) customer.get("mobile")));
    }
}
