package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * transaction_cardInfo and transaction_Success {CARD_NBR, ACCT_NBR, CUST_NBR, ORG, STATEMENT_DATE,
 * NUM, AMT_INFO}: AMT_INFO names the transactions to split, "AUTH_CODE#AMT#CARD_NBR" joined by
 * "XXOO", 1 to 10 of the card's transactions not split yet; NUM is an offered term. The quote
 * answers ALLAMT (their sum) and ALLCOST (the fee, each transaction's at the term's rate) with the
 * card's CARD_NBR, ACCT_NBR, CUST_NBR, ORG, STATEMENT_DATE; the application splits them and
 * answers FLAG "ture" (the word the app compares) and MSG.
 */
public class TransactionStage implements Action {
    private final boolean apply;

    TransactionStage(boolean apply) {
        this.apply = apply;
    }

    public void handle(ActionRequest request, Reply reply) {
        String cardNbr = request.param("CARD_NBR");
        Map<String, Object> staging = CardList.serviceOf(request, reply, "transactionStaging", cardNbr);
        if (staging == null)
            return;
        Map<String, Object> card = CardList.card(request, reply, cardNbr);
        if (!card.get("ACCT_NBR").equals(request.param("ACCT_NBR"))) {
            reply.fail("TS0002", "账户与卡号不符");
            return;
        }
        BigDecimal rate = null;
        for (Map<String, Object> term : TransactionCardBill.terms(request)) {
            if (term.get("NUM").equals(request.param("NUM")))
                rate = new BigDecimal((String) term.get("POINT")).divide(new BigDecimal("100"));
        }
        if (rate == null) {
            reply.fail("TS0003", "不支持该分期期数");
            return;
        }
        List<Map<String, Object>> chosen = new ArrayList<Map<String, Object>>();
        for (String named : request.param("AMT_INFO").split("XXOO")) {
            Map<String, Object> item = offered(staging, cardNbr, named);
            if (item == null || chosen.contains(item)) {
                reply.fail("TS0004", "所选交易不可分期");
                return;
            }
            chosen.add(item);
        }
        if (chosen.size() > 10) {
            reply.fail("TS0005", "一次分期不能超过10笔");
            return;
        }
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal fee = BigDecimal.ZERO;
        for (Map<String, Object> item : chosen) {
            BigDecimal each = new BigDecimal((String) item.get("AMT"));
            amount = amount.add(each);
            fee = fee.add(each.multiply(rate).setScale(2, RoundingMode.HALF_UP));
            if (apply)
                item.put("NUM", request.param("NUM"));
        }
        if (apply) {
            reply.body().add("FLAG", "ture").add("MSG", "交易分期申请成功");
            return;
        }
        reply.body().add("CARD_NBR", cardNbr)
                .add("ACCT_NBR", card.get("ACCT_NBR"))
                .add("CUST_NBR", request.customer().get("CUST_NBR"))
                .add("ORG", card.get("CARD_ORG"))
                .add("STATEMENT_DATE", staging.get("STATEMENT_DATE"))
                .add("ALLAMT", amount.setScale(2).toPlainString())
                .add("ALLCOST", fee.toPlainString());
    }

    /** The transaction "AUTH_CODE#AMT#CARD_NBR" names, if the card has it and it is not split yet. */
    private static Map<String, Object> offered(Map<String, Object> staging, String cardNbr, String named) {
        String[] parts = named.split("#");
        if (parts.length != 3 || !parts[2].equals(cardNbr))
            return null;
        for (Map<String, Object> item : TransactionCardBill.items(staging)) {
            if (item.get("NUM") == null && item.get("AUTH_CODE").equals(parts[0]) && item.get("AMT").equals(parts[1]))
                return item;
        }
        return null;
    }
}
