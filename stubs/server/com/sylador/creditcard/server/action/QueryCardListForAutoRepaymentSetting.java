package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.List;
import java.util.Map;

/** QueryCardListForAutoRepaymentSetting: the customer's cards, each with the orgs (currency accounts) it may set. */
public class QueryCardListForAutoRepaymentSetting implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = Repayments.customer(request, reply);
        if (customer == null)
            return;
        Xml list = reply.body().child("CardList");
        for (Map<String, Object> card : Repayments.<List<Map<String, Object>>>cast(customer.get("cards"))) {
            Xml item = list.child("Map").add("CardNo", card.get("CARD_NBR"));
            Xml orgs = item.child("OrgList");
            for (Map<String, Object> org : Repayments.<List<Map<String, Object>>>cast(request.bank.repayment().get("orgs")))
                orgs.child("Org").add("Name", org.get("Name")).add("Code", org.get("Code"));
        }
    }
}
