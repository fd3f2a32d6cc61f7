package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * SetPassword {CARD_NBR, Action ("SetPassword" or "Rpwd"), CCUSER_ID, PassWord}: sets the login
 * password of the card whose holder's identity this session has just checked (see Register), and
 * logs in as a password login does; Action is the tip the app shows.
 */
public class SetPassword implements Action {
    public void handle(ActionRequest request, Reply reply) {
        String cardNbr = request.param("CARD_NBR");
        if (!cardNbr.equals(request.session.attributes.remove("verifiedCard"))) {
            reply.fail("RG0004", "请先验证身份信息");
            return;
        }
        Map<String, Object> customer = request.bank.customerOfCard(cardNbr);
        customer.put("password", request.param("PassWord"));
        Login.loggedIn(request, reply, customer);
        reply.body().add("CARD64", cardNbr)
                .add("Action", "Rpwd".equals(request.param("Action")) ? "密码重置成功" : "注册成功");
    }
}
