package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * BillStagingByCard {CARD_NBR, ORG, ACCT_NBR}: the card's last statement in that currency, the
 * bill an instalment is asked for: its amount (AMT), dates, the account's limit and open to buy,
 * and the terms the bank offers (List/ORGOPTION: NUM). A card with no bill there is refused.
 */
public class BillStagingByCard implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = CardAccounts.customer(request, reply);
        if (customer == null)
            return;
        Map<String, Object> card = CardAccounts.card(customer, request.param("CARD_NBR"), reply);
        if (card == null)
            return;
        String org = request.param("ORG");
        List<Map<String, Object>> statements = request.bank.statements((String) card.get("CARD_NBR"));
        BigDecimal amount = statements.isEmpty() ? BigDecimal.ZERO : CardAccounts.balance(statements.get(0), org);
        Map<String, Object> account = CardAccounts.account(card, org);
        if (amount.signum() <= 0 || account == null) {
            reply.fail("BS0001", "该卡暂无可分期的账单");
            return;
        }
        Map<String, Object> statement = statements.get(0);
        BigDecimal limit = new BigDecimal((String) account.get("CREDIT_LIMIT"));
        reply.body().add("CARD_NBR", card.get("CARD_NBR"))
                .add("ACCT_NBR", card.get("ACCT_NBR"))
                .add("ORG", org)
                .add("AMT", CardAccounts.money(amount))
                .add("STATEMENT_DATE", statement.get("STATEMENTDATE"))
                .add("PMT_DUE_DATE", statement.get("PAYMENTDUEDATE"))
                .add("ATMEND", statement.get("PAYMENTDUEDATE"))
                .add("PMT_INTR_FREE", CardAccounts.money(amount))
                .add("CREDIT_LIMIT", CardAccounts.money(limit))
                .add("COMB_OPEN_TO_BUY", CardAccounts.money(limit.subtract(new BigDecimal((String) account.get("CURR_BAL")))));
        Xml terms = reply.body().child("List");
        for (Map<String, Object> term : request.bank.instalmentTerms()) {
            terms.child("ORGOPTION").add("NUM", term.get("TERM"));
        }
    }
}
