package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/** CheckCustomerInfoForQueryCardPostInfoList {idNo}: the card holder's IdNo and MobilePhone (the SMS goes there). */
public class CheckCustomerInfoForQueryCardPostInfoList implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = CardMailings.customer(request, reply, null);
        if (customer != null)
            reply.body().add("IdNo", customer.get("idNo")).add("MobilePhone", customer.get("mobile"));
    }
}
