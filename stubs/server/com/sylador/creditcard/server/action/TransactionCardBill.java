package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.List;
import java.util.Map;

/**
 * transaction_card_bill {CARD_NBR, ACCT_NBR, CUST_NBR, CARD_ORG}: the card's transactions that can
 * still be split (those not split yet) as List/Map {AUTH_CODE, AMT, CARD_NBR, CARD_4, DESCRIPTION,
 * EFF_DATE, POST_DATE}, the terms offered as OPTION/ORGOPTION {NUM, POINT (fee in percent)}, and
 * CARD_NBR, ACCT_NBR, CUST_NBR, ORG, STATEMENT_DATE for the application.
 */
public class TransactionCardBill implements Action {
    public void handle(ActionRequest request, Reply reply) {
        String cardNbr = request.param("CARD_NBR");
        Map<String, Object> staging = CardList.serviceOf(request, reply, "transactionStaging", cardNbr);
        if (staging == null)
            return;
        Xml list = new Xml("List");
        for (Map<String, Object> item : items(staging)) {
            if (item.get("NUM") == null) {
                list.child("Map").add("AUTH_CODE", item.get("AUTH_CODE")).add("AMT", item.get("AMT"))
                        .add("CARD_NBR", cardNbr).add("CARD_4", cardNbr.substring(cardNbr.length() - 4))
                        .add("DESCRIPTION", item.get("DESCRIPTION")).add("EFF_DATE", item.get("EFF_DATE"))
                        .add("POST_DATE", item.get("POST_DATE"));
            }
        }
        if (list.isEmpty()) {
            reply.fail("TS0001", "该卡暂无可分期的交易");
            return;
        }
        Map<String, Object> card = CardList.card(request, reply, cardNbr);
        Xml option = reply.body().child("OPTION");
        for (Map<String, Object> term : terms(request))
            option.child("ORGOPTION").add("NUM", term.get("NUM")).add("POINT", term.get("POINT"));
        reply.body().add(list)
                .add("CARD_NBR", cardNbr)
                .add("ACCT_NBR", card.get("ACCT_NBR"))
                .add("CUST_NBR", request.customer().get("CUST_NBR"))
                .add("ORG", card.get("CARD_ORG"))
                .add("STATEMENT_DATE", staging.get("STATEMENT_DATE"));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> items(Map<String, Object> staging) {
        return (List<Map<String, Object>>) staging.get("List");
    }

    /** The terms offered: {NUM (months), POINT (fee in percent of the amount)}. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> terms(ActionRequest request) {
        return (List<Map<String, Object>>) request.bank.byCard("transactionStaging").get("terms");
    }
}
