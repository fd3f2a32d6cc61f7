/*
 * Gathers repayment-source data from the Body section: lists of debit banks and debit cards as
 * Maps, plus the credit-side bank id, bank name, card and a RememberCreditCard value. List getters
 * cache any non-null result; String getters cache only a non-empty one and otherwise query the
 * Body again.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;
import java.util.List;
import java.util.Map;

public class DebitBankResponse extends BaseResponse {

    private List<Map> debitBankList;
    private List<Map> debitCardList;
    /**
     * creditBankId and creditBankName come from separate keys and are not checked against each
     * other.
     */
    private String creditBankId;
    private String creditBankName;
    private String creditCard;
    /**
     * Read from the RememberCreditCard key as a String, not converted to a boolean.
     */
    private String rememberCreditCard;

    public List<Map> getDebitBankList() {
        if (debitBankList == null) {
            debitBankList = getValueAsList("Body", "DebitBankList", "Map");
        }

        return debitBankList;
    }

    public List<Map> getDebitCardList() {
        if (debitCardList == null) {
            debitCardList = getValueAsList("Body", "DebitCardList", "Map");
        }

        return debitCardList;
    }

    public String getCreditBankId() {
        if (creditBankId == null || "".equals(creditBankId)) {
            creditBankId = (String) getValue("Body", "CreditBankId");
        }

        return creditBankId;
    }

    public String getCreditBankName() {
        if (creditBankName == null || "".equals(creditBankName)) {
            creditBankName = (String) getValue("Body", "CreditBankName");
        }

        return creditBankName;
    }

    public String getCreditCard() {
        if (creditCard == null || "".equals(creditCard)) {
            creditCard = (String) getValue("Body", "CreditCard");
        }

        return creditCard;
    }

    public String getRememberCreditCard() {
        if (rememberCreditCard == null || "".equals(rememberCreditCard)) {
            rememberCreditCard = (String) getValue("Body", "RememberCreditCard");
        }

        return rememberCreditCard;
    }

    @Override
    public void parseBody() {

    }
}
