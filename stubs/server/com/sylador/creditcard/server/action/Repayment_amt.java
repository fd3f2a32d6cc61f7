package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Repayment_amt {AMT}: the amount to repay the session's card (see Repayment_balance). It must be
 * positive and no more than the card's debt (CURR_BAL). Answers the amount and the public key
 * the app encrypts the PIN with.
 */
public class Repayment_amt implements Action {
    public void handle(ActionRequest request, Reply reply) {
        BigDecimal amount = checkedAmount(request, reply);
        if (amount != null)
            reply.body().add("publicKey", Repayments.publicKey()).add("AMT", Repayments.text(amount));
    }

    /** The request's AMT for the session's card, or null when the reply failed. */
    static BigDecimal checkedAmount(ActionRequest request, Reply reply) {
        Map<String, Object> customer = Repayments.customer(request, reply);
        if (customer == null)
            return null;
        Object cardNbr = request.session.attributes.get("repayment.card");
        if (cardNbr == null) {
            reply.fail("RP0005", "交易已超时，请重新选择信用卡");
            return null;
        }
        BigDecimal amount = Repayments.amount(request.param("AMT"));
        Map<String, Object> card = request.bank.card(customer, (String) cardNbr);
        if (amount == null) {
            reply.fail("RP0006", "请输入正确的还款金额");
        } else if (amount.compareTo(Repayments.money(card.get("CURR_BAL"))) > 0) {
            reply.fail("RP0007", "还款金额不能大于欠款金额" + card.get("CURR_BAL") + "元");
            return null;
        }
        return amount;
    }
}
