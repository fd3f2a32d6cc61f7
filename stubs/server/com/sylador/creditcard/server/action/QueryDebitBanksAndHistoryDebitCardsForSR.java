package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * QueryDebitBanksAndHistoryDebitCardsForSR {creditBankId, creditBankName, creditCard,
 * rememberCreditCard}: checks the credit card to repay, and answers the banks and the customer's
 * remembered debit cards with the credit card's fields.
 */
public class QueryDebitBanksAndHistoryDebitCardsForSR implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> credit = SuperRepayments.checkedCredit(request, reply);
        if (credit == null)
            return;
        SuperRepayments.banks(request, reply.body().child("DebitBankList"));
        SuperRepayments.history(reply.body().child("DebitCardList"), Repayments.debitCards(request, request.customer()));
        reply.body().add("CreditBankId", credit.get("IssuerBankId"))
                .add("CreditBankName", credit.get("IssuerBankName"))
                .add("CreditCard", credit.get("CardNo"))
                .add("RememberCreditCard", request.param("rememberCreditCard"));
    }
}
