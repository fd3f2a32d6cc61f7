/*
 * Supplies credit card account details from the Body section: amount, card and account numbers,
 * statement and due dates, available credit, credit limit and card-type options. Each String
 * getter uses isBlank to decide whether to fetch its upper-case key, then keeps the result in its
 * field. getOrgOptionList collects ORGOPTION entries under Body/List and passes them through
 * nonNullList before caching.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CreditCardInfoResponse extends BaseResponse implements Serializable {

    /**
     * Public, so a caller can assign it directly; once it is non-null the getter returns it
     * without reading the Body.
     */
    public List<Map> orgOptionList;

    private String amt;

    // 卡号
    private String cardNbr;

    // 账户号
    private String acctNbr;

    // 账单日
    private String statementDate;

    // 到期还款日
    private String pmtDueDate;

    private String combOpenToBuy;

    private String atmEnd;


    // 卡种
    private String org;


    /**
     * Filled from PMT_INTR_FREE and kept as the raw String, with no numeric parsing here.
     */
    private String pmtIntrFree;

    /**
     * Raw CREDIT_LIMIT text; any numeric conversion is left to the caller.
     */
    private String creditLimit;

    public String getAmt() {
        if (isBlank(amt)) {
            amt = (String) getValue("Body", "AMT");
        }
        return amt;
    }

    public String getCardNbr() {
        if (isBlank(cardNbr)) {
            cardNbr = (String) getValue("Body", "CARD_NBR");
        }
        return cardNbr;
    }

    public String getAcctNbr() {
        if (isBlank(acctNbr)) {
            acctNbr = (String) getValue("Body", "ACCT_NBR");
        }
        return acctNbr;
    }

    public String getStatementDate() {
        if (isBlank(statementDate)) {
            statementDate = (String) getValue("Body", "STATEMENT_DATE");
        }
        return statementDate;
    }

    public String getPmtDueDate() {
        if (isBlank(pmtDueDate)) {
            pmtDueDate = (String) getValue("Body", "PMT_DUE_DATE");
        }
        return pmtDueDate;
    }

    public String getCombOpenToBuy() {
        if (isBlank(combOpenToBuy)) {
            combOpenToBuy = (String) getValue("Body", "COMB_OPEN_TO_BUY");
        }
        return combOpenToBuy;
    }

    public String getAtmEnd() {
        if (isBlank(atmEnd)) {
            atmEnd = (String) getValue("Body", "ATMEND");
        }
        return atmEnd;
    }

    public String getOrg() {
        if (isBlank(org)) {
            org = (String) getValue("Body", "ORG");
        }
        return org;
    }

    public List<Map> getOrgOptionList() {
        // Only null triggers the lookup, so a list already set, even an empty one, is reused.
        if (orgOptionList == null) {
            orgOptionList = nonNullList(getValueAsList("Body", "List", "ORGOPTION"));
        }
        return orgOptionList;
    }

    public String getPmtIntrFree() {
        if (isBlank(pmtIntrFree)) {
            pmtIntrFree = (String) getValue("Body", "PMT_INTR_FREE");
        }
        return pmtIntrFree;
    }

    public String getCreditLimit() {
        if (isBlank(creditLimit)) {
            creditLimit = (String) getValue("Body", "CREDIT_LIMIT");
        }
        return creditLimit;
    }

    @Override
    public void parseBody() {

    }
}
