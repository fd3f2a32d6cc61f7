package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * DoRepaymentForSR {the twelve fields, repaymentAmount, pin}: repays the credit card from the
 * debit card: checks the PIN of a debit card of this bank and the debit card's balance, then
 * lowers the balance and what the credit card owes. Flag "1" on success; a refusal also answers
 * Flag "0" and the reason in TransResult, which the result screen shows.
 */
public class DoRepaymentForSR implements Action {
    public void handle(ActionRequest request, Reply reply) {
        SuperRepayments.Payment payment = SuperRepayments.checked(request, reply, true);
        if (payment == null)
            return;
        if (SuperRepayments.own(request, payment.debit.get("IssuerBankId")) && !Repayments.pinMatches(request.param("pin"), payment.debit.get("pin"))) {
            refuse(reply, "SR0005", "交易密码错误，请重新输入");
        } else if (payment.amount.compareTo(Repayments.money(payment.debit.get("balance"))) > 0) {
            refuse(reply, "SR0006", "付款卡余额不足");
        } else {
            Repayments.lower(payment.debit, "balance", payment.amount);
            if (payment.credit.containsKey("card")) {
                Repayments.lower(Repayments.<Map<String, Object>>cast(payment.credit.get("card")), "CURR_BAL", payment.amount);
                Map<String, Object> statement = Repayments.statement(request, (String) payment.credit.get("CardNo"));
                Repayments.lower(statement, "PMT_AMT", payment.amount);
                Repayments.lower(statement, "AMT_DUE", payment.amount);
            } else {
                Map<String, Object> entry = Repayments.cast(payment.credit.get("entry"));
                Repayments.lower(entry, "CreditPayments", payment.amount);
                Repayments.lower(entry, "CreditPaymentsMin", payment.amount);
            }
            reply.body().add("Flag", "1").add("TransResult", "还款成功");
        }
    }

    private static void refuse(Reply reply, String code, String message) {
        reply.fail(code, message);
        reply.body().add("Flag", "0").add("TransResult", message);
    }
}
