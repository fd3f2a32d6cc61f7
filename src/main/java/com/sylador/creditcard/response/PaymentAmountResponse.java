/*
 * Reports payment amounts from the Body section: PMT_AMT, AMT_DUE, AcctNo and Amt1, all as raw
 * Strings fetched on the first call.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

public class PaymentAmountResponse extends BaseResponse {
   private String pmtAmt;
   private String amtDue;
   private String acctNo;
   private String amt1;

    @Override
    public void parseBody() {

    }

    public String getPmtAmt() {
        // Calling equals on the literal avoids a NullPointerException when pmtAmt is null; either
        // null or empty triggers a fresh lookup.
        if ("".equals(pmtAmt) || pmtAmt == null) {
            pmtAmt = (String) getValue( "Body", "PMT_AMT");
        }
        return pmtAmt;
    }

    public String getAmtDue() {
        if ("".equals(amtDue) || amtDue == null) {
            amtDue = (String) getValue( "Body", "AMT_DUE");
        }
        return amtDue;
    }

    public String getAcctNo() {
        if ("".equals(acctNo) || acctNo == null) {
            // Keys mix casing here, with AcctNo and Amt1 beside the upper-case PMT_AMT and
            // AMT_DUE.
            acctNo = (String) getValue( "Body", "AcctNo");
        }
        return acctNo;
    }

    public String getAmt1() {
        if ("".equals(amt1) || amt1 == null) {
            amt1 = (String) getValue( "Body", "Amt1");
        }
        return amt1;
    }
}
