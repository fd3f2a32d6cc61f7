package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * register {EMBR_NAME1 name, CARD_NBR, EMBR_NAME2 ID number, DATE_EXPIRE, Action, idType}: checks
 * the card holder's identity before a password is set. Action is the screen's event: "SetPassword"
 * registers (a card already registered gets the event "Login": go and log in), "Rpwd" resets a
 * forgotten password (answered Action "UpdatePassword"). On the event "SetPassword" the session
 * may set the card's password (see SetPassword).
 */
public class Register implements Action {
    public void handle(ActionRequest request, Reply reply) {
        String cardNbr = request.param("CARD_NBR");
        Map<String, Object> customer = request.bank.customerOfCard(cardNbr);
        if (customer == null) {
            reply.fail("RG0001", "该卡号不存在，请重新输入");
            return;
        }
        if (!customer.get("name").equals(request.param("EMBR_NAME1"))
                || !customer.get("idType").equals(request.param("idType"))
                || !customer.get("idNo").equals(request.param("EMBR_NAME2"))
                || !request.bank.card(customer, cardNbr).get("DATE_EXPIRE").equals(request.param("DATE_EXPIRE"))) {
            reply.fail("RG0002", "您输入的信息与卡片信息不符，请核对后重新输入");
            return;
        }
        boolean registered = customer.get("password") != null;
        if ("Rpwd".equals(request.param("Action"))) {
            if (!registered) {
                reply.fail("RG0003", "该卡尚未注册，请先注册");
                return;
            }
            reply.body().add("Action", "UpdatePassword");
        } else if (registered) {
            reply.transCode("Login");
            return;
        } else {
            reply.body().add("Action", "SetPassword");
        }
        request.session.attributes.put("verifiedCard", cardNbr);
        reply.transCode("SetPassword");
    }
}
