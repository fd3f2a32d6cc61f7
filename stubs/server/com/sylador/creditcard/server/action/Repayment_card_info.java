package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.Map;

/**
 * Repayment_card_info {CUST_NBR, ACCT_NBR, CARD_NBR, CARD_ORG}: the customer's card to repay.
 * Answers what is still due (PMT_AMT) and the minimum still due (AMT_DUE) on its statement, and
 * the customer's debit accounts of this bank (List/Map AcctNo) to repay from.
 */
public class Repayment_card_info implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = Repayments.customer(request, reply);
        if (customer == null)
            return;
        String cardNbr = request.param("CARD_NBR").trim();
        if (request.bank.card(customer, cardNbr) == null) {
            reply.fail("RP0002", "您输入的信用卡号有误，请重新输入");
            return;
        }
        Map<String, Object> statement = Repayments.statement(request, cardNbr);
        reply.body().add("PMT_AMT", statement.get("PMT_AMT")).add("AMT_DUE", statement.get("AMT_DUE"));
        Xml list = reply.body().child("List");
        for (Map<String, Object> debit : Repayments.ownDebitCards(request, customer))
            list.child("Map").add("AcctNo", debit.get("CardNo"));
    }
}
