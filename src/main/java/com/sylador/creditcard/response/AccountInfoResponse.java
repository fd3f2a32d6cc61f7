/*
 * Exposes account-level values from a response's Body section through getters that each read one
 * upper-case key, such as ACCT_NBR or ALLAMT, the first time they are called. Each result is
 * cached in its field. Because of the String cast, a non-String value under a key raises
 * ClassCastException.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

public class AccountInfoResponse extends BaseResponse {

    private String acctNbr;
    private String custNbr;
    private String org;
    private String cardNbr;
    private String statementDate;
    private String allCost;
    private String allAmt;

    /**
     * Empty override: no work happens at parse time, because each getter fetches its own key on
     * demand.
     */
    @Override
    public void parseBody() {

    }

    public String getAcctNbr() {
        // Null or empty counts as not loaded, so a key that is missing or empty is looked up again
        // on every call.
        if (acctNbr == null || acctNbr.equals("")) {
            acctNbr = (String) getValue("Body", "ACCT_NBR");
        }
        return acctNbr;
    }

    public String getCustNbr() {
        if (custNbr == null || custNbr.equals("")) {
            custNbr = (String) getValue("Body", "CUST_NBR");
        }
        return custNbr;
    }

    public String getOrg() {
        if (org == null || org.equals("")) {
            org = (String) getValue("Body", "ORG");
        }
        return org;
    }

    public String getCardNbr() {
        if (cardNbr == null || cardNbr.equals("")) {
            cardNbr = (String) getValue("Body", "CARD_NBR");
        }
        return cardNbr;
    }

    public String getStatementDate() {
        if (statementDate == null || statementDate.equals("")) {
            statementDate = (String) getValue("Body", "STATEMENT_DATE");
        }
        return statementDate;
    }

    public String getAllCost() {
        if (allCost == null || allCost.equals("")) {
            allCost = (String) getValue("Body", "ALLCOST");
        }
        return allCost;
    }

    public String getAllAmt() {
        if (allAmt == null || allAmt.equals("")) {
            allAmt = (String) getValue("Body", "ALLAMT");
        }
        return allAmt;
    }
}
