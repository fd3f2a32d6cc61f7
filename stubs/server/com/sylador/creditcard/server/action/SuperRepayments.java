package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;
import com.sylador.creditcard.server.Xml;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the super repayment actions share. A credit card of any bank is repaid from a debit card
 * of any bank: this bank's credit cards are the customer's, other banks' are those the bank
 * knows in "otherCreditCards" (with what they still ask); the debit cards are the customer's in
 * "debitCards". A card whose "remembered" is "0" is left out of the history lists until the
 * customer asks to remember it. RepaymentType is the debit card's bank, then the credit card's:
 * L this bank, O another.
 */
final class SuperRepayments {
    private SuperRepayments() {
    }

    static boolean own(ActionRequest request, Object bankId) {
        return request.bank.repayment().get("ownBankId").equals(bankId);
    }

    /**
     * The credit card of that bank and number as the history lists show it, with "payments",
     * "paymentsMin" and "debt"; null when the bank does not know it. "card" is this bank's card.
     */
    static Map<String, Object> creditCard(ActionRequest request, Map<String, Object> customer, String bankId, String cardNo) {
        if (own(request, bankId)) {
            Map<String, Object> card = request.bank.card(customer, cardNo);
            if (card == null)
                return null;
            Map<String, Object> statement = Repayments.statement(request, cardNo);
            Map<String, Object> view = new LinkedHashMap<String, Object>();
            view.put("CardNo", cardNo);
            view.put("IssuerBankId", bankId);
            view.put("IssuerBankName", Repayments.bankName(request, bankId));
            view.put("CardAlias", card.get("CARD_NICKNAME"));
            view.put("payments", statement.get("PMT_AMT"));
            view.put("paymentsMin", statement.get("AMT_DUE"));
            view.put("debt", card.get("CURR_BAL"));
            view.put("card", card);
            return view;
        }
        for (Map<String, Object> card : otherCreditCards(request, customer)) {
            if (card.get("CardNo").equals(cardNo) && card.get("IssuerBankId").equals(bankId)) {
                Map<String, Object> view = new LinkedHashMap<String, Object>(card);
                view.put("payments", card.get("CreditPayments"));
                view.put("paymentsMin", card.get("CreditPaymentsMin"));
                view.put("debt", card.get("CreditPayments"));
                view.put("entry", card);
                return view;
            }
        }
        return null;
    }

    static List<Map<String, Object>> otherCreditCards(ActionRequest request, Map<String, Object> customer) {
        Map<String, Object> all = Repayments.cast(request.bank.repayment().get("otherCreditCards"));
        List<Map<String, Object>> cards = Repayments.cast(all.get(customer.get("CUST_NBR")));
        return cards == null ? new ArrayList<Map<String, Object>>() : cards;
    }

    /** The customer's debit card of that bank and number, or null. */
    static Map<String, Object> debitCard(ActionRequest request, Map<String, Object> customer, String bankId, String cardNo) {
        Map<String, Object> card = Repayments.find(Repayments.debitCards(request, customer), cardNo);
        return card != null && card.get("IssuerBankId").equals(bankId) ? card : null;
    }

    /** Adds the cards to the list as the history lists show them, those not "remembered" "0". */
    static void history(Xml list, List<Map<String, Object>> cards) {
        for (Map<String, Object> card : cards) {
            if (!"0".equals(card.get("remembered"))) {
                list.child("Map").add("CardNo", card.get("CardNo")).add("IssuerBankId", card.get("IssuerBankId"))
                        .add("IssuerBankName", card.get("IssuerBankName")).add("CardAlias", card.get("CardAlias"));
            }
        }
    }

    static void banks(ActionRequest request, Xml list) {
        for (Map<String, Object> bank : Repayments.<List<Map<String, Object>>>cast(request.bank.repayment().get("banks")))
            list.child("Map").addAll(bank);
    }

    /** The request's credit card (see creditCard), remembered when asked; null with the reply failed. */
    static Map<String, Object> checkedCredit(ActionRequest request, Reply reply) {
        Map<String, Object> customer = Repayments.customer(request, reply);
        if (customer == null)
            return null;
        Map<String, Object> credit = creditCard(request, customer, request.param("creditBankId"), request.param("creditCard"));
        if (credit == null) {
            reply.fail("SR0001", "未查询到该信用卡，请核对发卡行及卡号");
        } else if ("1".equals(request.param("rememberCreditCard")) && credit.containsKey("entry")) {
            Repayments.<Map<String, Object>>cast(credit.get("entry")).put("remembered", "1");
        }
        return credit;
    }

    /** The request's debit card, remembered when asked; null with the reply failed. */
    private static Map<String, Object> checkedDebit(ActionRequest request, Reply reply) {
        Map<String, Object> debit = debitCard(request, request.customer(), request.param("debitBankId"), request.param("debitCard"));
        if (debit == null)
            reply.fail("SR0002", "未查询到该借记卡，请核对发卡行及卡号");
        else if ("1".equals(request.param("rememberDebitCard")))
            debit.put("remembered", "1");
        return debit;
    }

    /** The twelve fields of a checked pair of cards. */
    static Xml describe(ActionRequest request, Reply reply, Map<String, Object> credit, Map<String, Object> debit) {
        boolean ownDebit = own(request, debit.get("IssuerBankId"));
        return reply.body()
                .add("CreditBankId", credit.get("IssuerBankId"))
                .add("CreditBankName", credit.get("IssuerBankName"))
                .add("CreditCard", credit.get("CardNo"))
                .add("CreditPayments", credit.get("payments"))
                .add("CreditPaymentsMin", credit.get("paymentsMin"))
                .add("RememberCreditCard", request.param("rememberCreditCard"))
                .add("DebitBankId", debit.get("IssuerBankId"))
                .add("DebitBankName", debit.get("IssuerBankName"))
                .add("DebitCard", debit.get("CardNo"))
                .add("DebitBalance", ownDebit ? debit.get("balance") : "")
                .add("RememberDebitCard", request.param("rememberDebitCard"))
                .add("RepaymentType", (ownDebit ? "L" : "O") + (own(request, credit.get("IssuerBankId")) ? "L" : "O"));
    }

    /** A checked pair of cards (see creditCard) and, where asked, the amount. */
    static final class Payment {
        final Map<String, Object> credit;
        final Map<String, Object> debit;
        final BigDecimal amount;

        Payment(Map<String, Object> credit, Map<String, Object> debit, BigDecimal amount) {
            this.credit = credit;
            this.debit = debit;
            this.amount = amount;
        }
    }

    /**
     * The request's checked credit and debit cards, and with withAmount its repaymentAmount
     * (positive and within the credit card's debt); null with the reply failed.
     */
    static Payment checked(ActionRequest request, Reply reply, boolean withAmount) {
        Map<String, Object> credit = checkedCredit(request, reply);
        Map<String, Object> debit = credit == null ? null : checkedDebit(request, reply);
        if (debit == null)
            return null;
        if (!withAmount)
            return new Payment(credit, debit, null);
        BigDecimal amount = Repayments.amount(request.param("repaymentAmount"));
        if (amount == null) {
            reply.fail("SR0003", "请输入正确的还款金额");
        } else if (amount.compareTo(Repayments.money(credit.get("debt"))) > 0) {
            reply.fail("SR0004", "还款金额不能大于欠款金额" + credit.get("debt") + "元");
        } else {
            return new Payment(credit, debit, amount);
        }
        return null;
    }
}
