package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Collections;
import java.util.Map;

/**
 * automaticFillCCUserMsg {CCUserId}: the logged-in customer's own details for the QR business
 * card, in Body.Map: name, mobile and e-mail, and the home address and company of the customer's
 * profile (empty where the bank holds none).
 */
public class AutomaticFillCCUserMsg implements Action {
    @SuppressWarnings("unchecked")
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = CardAccounts.customer(request, reply);
        if (customer == null)
            return;
        Map<String, Object> profile = customer.containsKey("diyProfile")
                ? (Map<String, Object>) customer.get("diyProfile") : Collections.<String, Object>emptyMap();
        reply.body().child("Map")
                .add("CCUserName", customer.get("name"))
                .add("CCUserPhoneNumber", customer.get("mobile"))
                .add("CCUserEmail", customer.get("email"))
                .add("CCUserAdress", profile.get("ADDR2"))
                .add("CCUserCompany", profile.get("company"))
                .add("CCUserJob", "")
                .add("RemarkMsg", "");
    }
}
