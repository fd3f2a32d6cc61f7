package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Repayment_success {AMT, PIN}: repays the session's card from the session's debit account (see
 * Repayment_balance). PIN is the account's PIN encrypted with the key of Repayment_amt. Lowers
 * the card's debt and what its statement still asks, and the account's balance.
 */
public class Repayment_success implements Action {
    public void handle(ActionRequest request, Reply reply) {
        BigDecimal amount = Repayment_amt.checkedAmount(request, reply);
        if (amount == null)
            return;
        Map<String, Object> customer = request.customer();
        String cardNbr = (String) request.session.attributes.get("repayment.card");
        Map<String, Object> account = Repayments.find(Repayments.ownDebitCards(request, customer),
                (String) request.session.attributes.get("repayment.account"));
        if (!Repayments.pinMatches(request.param("PIN"), account.get("pin"))) {
            reply.fail("RP0008", "交易密码错误，请重新输入");
        } else if (amount.compareTo(Repayments.money(account.get("balance"))) > 0) {
            reply.fail("RP0009", "转出账户余额不足");
        } else {
            Repayments.lower(account, "balance", amount);
            Repayments.lower(request.bank.card(customer, cardNbr), "CURR_BAL", amount);
            Map<String, Object> statement = Repayments.statement(request, cardNbr);
            Repayments.lower(statement, "PMT_AMT", amount);
            Repayments.lower(statement, "AMT_DUE", amount);
            request.session.attributes.remove("repayment.card");
            reply.body().add("FLAG", "true").add("MSG", "还款成功，本次还款" + Repayments.text(amount) + "元");
        }
    }
}
