package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the account-service actions share: the logged-in customer and the cards, statements and
 * currency accounts they read. Currencies are the app's org codes: A 人民币, B 美元, C 欧元.
 */
final class CardAccounts {
    static final String[] ORGS = {"A", "B", "C"};
    static final String[] ORG_NAMES = {"人民币", "美元", "欧元"};

    private CardAccounts() {
    }

    /** The session's customer; without one the reply fails and null is returned. */
    static Map<String, Object> customer(ActionRequest request, Reply reply) {
        Map<String, Object> customer = request.customer();
        if (customer == null)
            reply.fail("AC0001", "登录已超时，请重新登录");
        return customer;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> cards(Map<String, Object> customer) {
        return (List<Map<String, Object>>) customer.get("cards");
    }

    /** The customer's card of that number; if the customer holds none, the reply fails and null is returned. */
    static Map<String, Object> card(Map<String, Object> customer, String cardNbr, Reply reply) {
        for (Map<String, Object> card : cards(customer)) {
            if (card.get("CARD_NBR").equals(cardNbr))
                return card;
        }
        reply.fail("AC0002", "卡号有误，请重新选择");
        return null;
    }

    /**
     * The card's accounts, one per currency: its own (CARD_ORG, CREDIT_LIMIT, CURR_BAL) first,
     * then those of otherAccounts.
     */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> accounts(Map<String, Object> card) {
        List<Map<String, Object>> accounts = new ArrayList<Map<String, Object>>();
        Map<String, Object> own = new LinkedHashMap<String, Object>();
        own.put("ORG", card.get("CARD_ORG"));
        own.put("CREDIT_LIMIT", card.get("CREDIT_LIMIT"));
        own.put("CURR_BAL", card.get("CURR_BAL"));
        accounts.add(own);
        if (card.get("otherAccounts") != null)
            accounts.addAll((List<Map<String, Object>>) card.get("otherAccounts"));
        return accounts;
    }

    /** The card's account in that currency, or null. */
    static Map<String, Object> account(Map<String, Object> card, String org) {
        for (Map<String, Object> account : accounts(card)) {
            if (account.get("ORG").equals(org))
                return account;
        }
        return null;
    }

    /** The card's statement of that date ("/" in either date ignored), or null. */
    static Map<String, Object> statement(ActionRequest request, String cardNbr, String date) {
        for (Map<String, Object> statement : request.bank.statements(cardNbr)) {
            if (((String) statement.get("STATEMENTDATE")).replace("/", "").equals(date.replace("/", "")))
                return statement;
        }
        return null;
    }

    /**
     * The statement of the request's CARD_NBR and STATEMENTDATE, a card of the logged-in
     * customer; without one the reply fails and null is returned.
     */
    static Map<String, Object> statement(ActionRequest request, Reply reply) {
        Map<String, Object> customer = customer(request, reply);
        if (customer == null || card(customer, request.param("CARD_NBR"), reply) == null)
            return null;
        Map<String, Object> statement = statement(request, request.param("CARD_NBR"), request.param("STATEMENTDATE"));
        if (statement == null)
            reply.fail("AC0004", "该期账单不存在");
        return statement;
    }

    /** Adds a Map to list for each of the statement's transactions in that currency. */
    static void addTransactions(Xml list, Map<String, Object> statement, String org, String cardNbr) {
        for (Map<String, Object> transaction : transactions(statement, org)) {
            list.child("Map")
                    .add("TRANSDATE", transaction.get("TRANSDATE"))
                    .add("POSTDATE", transaction.get("POSTDATE"))
                    .add("TRANSDESC", transaction.get("TRANSDESC"))
                    .add("AMOUNT", transaction.get("AMOUNT"))
                    .add("CARDNUMBER", cardNbr.substring(cardNbr.length() - 4));
        }
    }

    /** The statement's transactions in that currency. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> transactions(Map<String, Object> statement, String org) {
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> transaction : (List<Map<String, Object>>) statement.get("transactions")) {
            if (org.equals(transaction.get("ORG")))
                result.add(transaction);
        }
        return result;
    }

    /** The statement balance in that currency: the sum of its transactions there. */
    static BigDecimal balance(Map<String, Object> statement, String org) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> transaction : transactions(statement, org)) {
            sum = sum.add(new BigDecimal((String) transaction.get("AMOUNT")));
        }
        return sum;
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String orgName(String org) {
        for (int i = 0; i < ORGS.length; i++) {
            if (ORGS[i].equals(org))
                return ORG_NAMES[i];
        }
        return org;
    }

    /** The rate of that term (percent per period) from the bank's instalment terms, or null. */
    static String rate(ActionRequest request, String term) {
        for (Map<String, Object> offered : request.bank.instalmentTerms()) {
            if (offered.get("TERM").equals(term))
                return (String) offered.get("RATE");
        }
        return null;
    }
}
