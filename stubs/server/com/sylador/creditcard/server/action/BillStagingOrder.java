package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

/**
 * BillStagingOrder {CARD_NBR, ORG, STATEMENT_DATE, AMT, NUM, ...}: the preview of a bill
 * instalment. The amount must be at least MINIMUM and no more than the bill (the statement's
 * balance in that currency); the term one the bank offers. The fee (COST) is the term's rate per
 * period times the periods, charged at once; EVERY is the principal a period. The order is kept
 * in the session for BillStagingSuccess.
 */
public class BillStagingOrder implements Action {
    static final BigDecimal MINIMUM = new BigDecimal("500");

    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = CardAccounts.customer(request, reply);
        if (customer == null || CardAccounts.card(customer, request.param("CARD_NBR"), reply) == null)
            return;
        Map<String, Object> statement = CardAccounts.statement(request, request.param("CARD_NBR"), request.param("STATEMENT_DATE"));
        String org = request.param("ORG");
        String num = request.param("NUM");
        String rate = CardAccounts.rate(request, num);
        BigDecimal bill = statement == null ? BigDecimal.ZERO : CardAccounts.balance(statement, org);
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.param("AMT"));
        } catch (NumberFormatException e) {
            amount = null;
        }
        if (amount == null || amount.compareTo(MINIMUM) < 0 || amount.compareTo(bill) > 0) {
            reply.fail("BS0002", "申请分期金额须在" + CardAccounts.money(MINIMUM) + "元至账单金额" + CardAccounts.money(bill) + "元之间");
            return;
        }
        if (rate == null) {
            reply.fail("BS0003", "不支持该分期期数");
            return;
        }
        BigDecimal periods = new BigDecimal(num);
        BigDecimal cost = amount.multiply(new BigDecimal(rate)).multiply(periods).divide(new BigDecimal(100));
        Map<String, Object> order = new HashMap<String, Object>();
        order.put("statement", statement);
        order.put("NUM", num);
        order.put("COST", CardAccounts.money(cost));
        request.session.attributes.put("stagingOrder", order);
        reply.body().child("Map")
                .add("CARD_NBR", request.param("CARD_NBR"))
                .add("ORG", org)
                .add("AMT", CardAccounts.money(amount))
                .add("NUM", num)
                .add("COST", CardAccounts.money(cost))
                .add("EVERY", CardAccounts.money(amount.divide(periods, 2, RoundingMode.HALF_UP)))
                .add("PMT_INTR_FREE", CardAccounts.money(bill.subtract(amount)))
                .add("STATEMENT_DATE", statement.get("STATEMENTDATE"))
                .add("PMT_DUE_DATE", statement.get("PAYMENTDUEDATE"))
                .add("ATMEND", request.param("ATMEND"))
                .add("COMB_OPEN_TO_BUY", request.param("COMB_OPEN_TO_BUY"))
                .add("CREDIT_LIMIT", request.param("CREDIT_LIMIT"));
    }
}
