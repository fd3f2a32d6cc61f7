package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * Login {CARD_NBR, CCUSER_ID, CCUSER_PWD}: the password login. The head's TransCode is the event
 * the login screen acts on: "Register" for a card whose holder has set no password yet,
 * "LoginSendMessage" for a customer who must confirm with an SMS code, else "LoginSuccess",
 * which keeps the customer in the session (ActionRequest.customer()) and answers CUST_NBR,
 * CCUSER_ID and CARD64 (the card number the app remembers).
 */
public class Login implements Action {
    public void handle(ActionRequest request, Reply reply) {
        String cardNbr = request.param("CARD_NBR");
        Map<String, Object> customer = request.bank.customerOfCard(cardNbr);
        if (customer == null) {
            reply.fail("LG0001", "该卡号不存在，请重新输入");
        } else if (customer.get("password") == null) {
            reply.transCode("Register");
        } else if (!customer.get("password").equals(request.param("CCUSER_PWD"))) {
            reply.fail("LG0002", "密码错误，请重新输入");
        } else if ("Y".equals(customer.get("smsLogin"))) {
            reply.transCode("LoginSendMessage");
            reply.body().add("CCUSER_ID", customer.get("CCUSER_ID"));
        } else {
            loggedIn(request, reply, customer);
            reply.body().add("CARD64", cardNbr);
        }
    }

    /** Keeps the customer in the session and answers the event LoginSuccess, CUST_NBR and CCUSER_ID. */
    static void loggedIn(ActionRequest request, Reply reply, Map<String, Object> customer) {
        request.session.attributes.put("customer", customer);
        reply.transCode("LoginSuccess");
        reply.body().add("CUST_NBR", customer.get("CUST_NBR")).add("CCUSER_ID", customer.get("CCUSER_ID"));
    }
}
