package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * CheckCardAndPwd {CARD_NBR, OLD_PWD, NEW_PWD}, the first step of changing a card's query
 * password: checks the card's present query password and keeps the change in the session until
 * ModifyPwd. Answers NEW_PWD, CUST_NBR and the holder's mobilePhone for the SMS code.
 */
public class CheckCardAndPwd implements Action {
    static final String PENDING = "queryPasswordChange";

    public void handle(ActionRequest request, Reply reply) {
        String cardNbr = request.param("CARD_NBR");
        Map<String, Object> passwords = request.bank.byCard("queryPasswords");
        Map<String, Object> customer = request.bank.customerOfCard(cardNbr);
        if (customer == null || !passwords.containsKey(cardNbr)) {
            reply.fail("CD0003", "卡号不存在，请重新输入");
            return;
        }
        if (!passwords.get(cardNbr).equals(request.param("OLD_PWD"))) {
            reply.fail("PW0001", "原查询密码错误，请重新输入");
            return;
        }
        request.session.attributes.put(PENDING, new String[] { cardNbr, request.param("NEW_PWD"),
                (String) customer.get("CUST_NBR"), (String) customer.get("mobile") });
        request.session.attributes.remove(SendMsgForMP.CODE);
        reply.body().add("NEW_PWD", request.param("NEW_PWD")).add("CUST_NBR", customer.get("CUST_NBR"))
                .add("mobilePhone", customer.get("mobile"));
    }
}
