package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

/**
 * ConfirmRepaymentAmountForSR {the twelve fields, repaymentAmount}: checks the cards and the
 * amount (positive, within the credit card's debt). A debit card of this bank is confirmed with
 * its trade PIN (NeedTraderPwd "1", encrypted with RSAPublicKey), another bank's by agreeing to
 * the debit (NeedTraderPwd "0", the agreement AgreementName).
 */
public class ConfirmRepaymentAmountForSR implements Action {
    public void handle(ActionRequest request, Reply reply) {
        SuperRepayments.Payment payment = SuperRepayments.checked(request, reply, true);
        if (payment == null)
            return;
        boolean ownDebit = SuperRepayments.own(request, payment.debit.get("IssuerBankId"));
        SuperRepayments.describe(request, reply, payment.credit, payment.debit)
                .add("NeedTraderPwd", ownDebit ? "1" : "0")
                .add("RSAPublicKey", Repayments.publicKey())
                .add("AgreementName", "cross_repayment")
                .add("RepaymentAmount", Repayments.text(payment.amount));
    }
}
