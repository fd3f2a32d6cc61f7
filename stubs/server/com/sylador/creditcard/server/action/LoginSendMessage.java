package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * LoginSendMessage {CARD_NBR, Action, CCUSER_ID, PassWord}: the login's second step, with the
 * SMS code last sent to the card holder (see SendMessage). Answers as a password login does, the
 * card number in Card64.
 */
public class LoginSendMessage implements Action {
    public void handle(ActionRequest request, Reply reply) {
        String cardNbr = request.param("CARD_NBR");
        Map<String, Object> customer = request.bank.customerOfCard(cardNbr);
        if (customer == null) {
            reply.fail("LG0001", "该卡号不存在，请重新输入");
        } else if (!request.bank.smsMatches((String) customer.get("mobile"), request.param("PassWord"))) {
            reply.fail("LG0003", "动态密码错误，请重新获取");
        } else {
            Login.loggedIn(request, reply, customer);
            reply.body().add("Card64", cardNbr);
        }
    }
}
