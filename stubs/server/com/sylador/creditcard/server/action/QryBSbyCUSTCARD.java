package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.Map;

/**
 * QryBSbyCUSTCARD (no parameters): for the card chosen last (QryCDSUMMARYbyCARD), its statement
 * dates (List/DATEOPTION, newest first) and its currency accounts (ORG/ORGOPTION: ORG_NO, ORG_CH).
 */
public class QryBSbyCUSTCARD implements Action {
    @SuppressWarnings("unchecked")
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = CardAccounts.customer(request, reply);
        if (customer == null)
            return;
        Map<String, Object> card = (Map<String, Object>) request.session.attributes.get("card");
        if (card == null) {
            reply.fail("AC0003", "请先选择信用卡");
            return;
        }
        reply.body().add("CARD_NBR", card.get("CARD_NBR")).add("CUST_NBR", customer.get("CUST_NBR"));
        Xml dates = reply.body().child("List");
        for (Map<String, Object> statement : request.bank.statements((String) card.get("CARD_NBR"))) {
            dates.child("DATEOPTION").add("STATEMENTDATE", statement.get("STATEMENTDATE"));
        }
        Xml orgs = reply.body().child("ORG");
        for (Map<String, Object> account : CardAccounts.accounts(card)) {
            String org = (String) account.get("ORG");
            orgs.child("ORGOPTION").add("ORG_NO", org).add("ORG_CH", CardAccounts.orgName(org));
        }
    }
}
