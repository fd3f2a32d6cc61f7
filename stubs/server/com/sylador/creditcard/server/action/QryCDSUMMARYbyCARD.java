package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * QryCDSUMMARYbyCARD {CARD_NBR, ...}: the card's limits per currency account. Open to buy is the
 * limit less the balance, the cash limit half the limit (no more than open to buy), and the last
 * statement's date, due date and balance there are the amounts due. The card becomes the
 * session's chosen card, which QryBSbyCUSTCARD answers about.
 */
public class QryCDSUMMARYbyCARD implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = CardAccounts.customer(request, reply);
        if (customer == null)
            return;
        Map<String, Object> card = CardAccounts.card(customer, request.param("CARD_NBR"), reply);
        if (card == null)
            return;
        request.session.attributes.put("card", card);
        reply.body().add("CARD_NBR", card.get("CARD_NBR")).add("CARD_KIND", card.get("CARD_KIND"));
        List<Map<String, Object>> statements = request.bank.statements((String) card.get("CARD_NBR"));
        Xml list = reply.body().child("List");
        for (Map<String, Object> account : CardAccounts.accounts(card)) {
            String org = (String) account.get("ORG");
            BigDecimal limit = new BigDecimal((String) account.get("CREDIT_LIMIT"));
            BigDecimal openToBuy = limit.subtract(new BigDecimal((String) account.get("CURR_BAL")));
            BigDecimal cashLimit = limit.divide(new BigDecimal(2));
            Xml row = list.child("Map")
                    .add("ORGANIZATION", CardAccounts.orgName(org))
                    .add("CREDIT_LIMIT", CardAccounts.money(limit))
                    .add("OPEN_TO_BUY", CardAccounts.money(openToBuy))
                    .add("CASH_CRLIM", CardAccounts.money(cashLimit))
                    .add("CASH_AVAIL_CREDIT", CardAccounts.money(cashLimit.min(openToBuy)))
                    .add("CURR_BAL", account.get("CURR_BAL"));
            if (!statements.isEmpty()) {
                Map<String, Object> last = statements.get(0);
                String due = CardAccounts.money(CardAccounts.balance(last, org));
                row.add("DATE_LAST_STMT", last.get("STATEMENTDATE"))
                        .add("DATE_PMT_DUE", last.get("PAYMENTDUEDATE"))
                        .add("PMT_TOT_AMT_DUE", due)
                        .add("PMT_INTR_FREE", due);
            }
        }
    }
}
