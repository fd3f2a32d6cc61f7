package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;


/**
 * CheckCreditCardAndDebitCardInfoForSR {credit*, rememberCreditCard, debitBankId, debitBankName,
 * debitCard, rememberDebitCard}: checks both cards and answers what the credit card still asks,
 * the debit card's balance (this bank's only) and the RepaymentType.
 */
public class CheckCreditCardAndDebitCardInfoForSR implements Action {
    public void handle(ActionRequest request, Reply reply) {
        SuperRepayments.Payment payment = SuperRepayments.checked(request, reply, false);
        if (payment != null)
            SuperRepayments.describe(request, reply, payment.credit, payment.debit);
    }
}
