/*
 * Builds the Repayment_balance request from eight strings and reads the reply as a
 * PaymentAmountResponse. The strings are customer, account and card numbers, card org, payment
 * amount, amount due, a second account number and a flag, and buildParams maps each to its own
 * key.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.PaymentAmountResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class RepaymentBalanceRequest extends BaseRequest {
    private String custNbr;
    private String acctNbr;
    private String cardNbr;
    private String cardOrg;
    private String pmtAmt;
    private String amtDue;
    /**
     * Separate from acctNbr: this field goes under the key AcctNo while acctNbr goes under
     * ACCT_NBR, so both reach the map.
     */
    private String acctNo;
    private String flag;

    /**
     * All eight parameters are Strings, so swapping two still compiles. Callers must pass
     * arguments in exactly this order.
     */
    public RepaymentBalanceRequest(String custNbr, String acctNbr, String cardNbr, String cardOrg, String pmtAmt,
                                   String amtDue, String acctNo, String flag) {
        super(0.0, 0.0, "Repayment_balance");
        this.custNbr = custNbr;
        this.acctNbr = acctNbr;
        this.cardNbr = cardNbr;
        this.cardOrg = cardOrg;
        this.pmtAmt = pmtAmt;
        this.amtDue = amtDue;
        this.acctNo = acctNo;
        this.flag = flag;
    }

    @Override
    public BaseResponse createResponse() {
        return new PaymentAmountResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("CUST_NBR", custNbr);
        params.put("ACCT_NBR", acctNbr);
        params.put("CARD_NBR", cardNbr);
        params.put("CARD_ORG", cardOrg);
        // Amounts stay strings, and this class does not parse or compare PMT_AMT against AMT_DUE.
        params.put("PMT_AMT", pmtAmt);
        params.put("AMT_DUE", amtDue);
        params.put("AcctNo", acctNo);
        params.put("FLAG", flag);
        return params;
    }
}
