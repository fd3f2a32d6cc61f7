package com.sylador.creditcard.server.action;

import com.sylador.creditcard.server.Action;
import com.sylador.creditcard.server.ActionRequest;
import com.sylador.creditcard.server.Reply;

import java.util.Map;

/**
 * Repayment_balance {CUST_NBR, ACCT_NBR, CARD_NBR, CARD_ORG, PMT_AMT, AMT_DUE, AcctNo, FLAG}: the
 * debit account to repay the card from. FLAG "1" says the customer agreed to the service terms.
 * Keeps card and account in the session for the steps that follow, and answers the statement's
 * amounts (Amt1 billed, PMT_AMT and AMT_DUE still due) with the account.
 */
public class Repayment_balance implements Action {
    public void handle(ActionRequest request, Reply reply) {
        Map<String, Object> customer = Repayments.customer(request, reply);
        if (customer == null)
            return;
        String cardNbr = request.param("CARD_NBR");
        String acctNo = request.param("AcctNo").trim();
        if (request.bank.card(customer, cardNbr) == null) {
            reply.fail("RP0002", "您输入的信用卡号有误，请重新输入");
        } else if (!"1".equals(request.param("FLAG"))) {
            reply.fail("RP0003", "请阅读并同意《快速还款服务协议》");
        } else if (Repayments.find(Repayments.ownDebitCards(request, customer), acctNo) == null) {
            reply.fail("RP0004", "转出账号不存在，请输入您在本行的借记账户");
        } else {
            request.session.attributes.put("repayment.card", cardNbr);
            request.session.attributes.put("repayment.account", acctNo);
            Map<String, Object> statement = Repayments.statement(request, cardNbr);
            reply.body()
                    .add("PMT_AMT", statement.get("PMT_AMT"))
                    .add("AMT_DUE", statement.get("AMT_DUE"))
                    .add("AcctNo", acctNo)
                    .add("Amt1", statement.get("Amt1"));
        }
    }
}
