package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** QueryCreditBanksAndHistoryCreditCardsForSR: the banks, and the customer's cards of this bank and remembered cards of others. */
public class QueryCreditBanksAndHistoryCreditCardsForSR implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = Repayments.customer(request, reply);
        if (customer == null)
            return;
        SuperRepayments.banks(request, reply.body().child("CreditBankList"));
        List<Map<String, Object>> cards = new ArrayList<Map<String, Object>>();
        Object ownBankId = request.bank.repayment().get("ownBankId");
        for (Map<String, Object> card : Repayments.<List<Map<String, Object>>>cast(customer.get("cards")))
            cards.add(SuperRepayments.creditCard(request, customer, (String) ownBankId, (String) card.get("CARD_NBR")));
        cards.addAll(SuperRepayments.otherCreditCards(request, customer));
        SuperRepayments.history(reply.body().child("CreditCardList"), cards);
    }
}
