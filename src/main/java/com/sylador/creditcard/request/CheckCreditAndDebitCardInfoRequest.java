/*
 * Collects a credit card and a debit card, each with its bank ID, bank name, card number and a
 * remember value, for the CheckCreditCardAndDebitCardInfoForSR call. The constructor takes the
 * eight values in credit-then-debit order and stores them unchanged. buildParams emits them under
 * keys identical to the field names, and createResponse returns a CreditDebitCardResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.CreditDebitCardResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;
import java.util.HashMap;
import java.util.Map;

public class CheckCreditAndDebitCardInfoRequest extends BaseRequest {

    /*信用卡所属银行ID*/
    private String creditBankId;
    /*信用卡所属银行名称*/
    private String creditBankName;
    /*信用卡号*/
    private String creditCard;
    /**
     * This is passed through as a String and sent under the key rememberCreditCard. No value is
     * checked or converted here.
     */
    private String rememberCreditCard;
    /*借记卡所属银行ID*/
    private String debitBankId;
    /*借记卡所属银行名称*/
    private String debitBankName;
    /*借记卡号*/
    private String debitCard;
    /**
     * Handled the same way as rememberCreditCard, and sent under the key rememberDebitCard.
     */
    private String rememberDebitCard;

    /**
     * All arguments are positional Strings, so swapping two of them still compiles. Keep the
     * credit block before the debit block.
     */
    public CheckCreditAndDebitCardInfoRequest(String creditBankId, String creditBankName, String creditCard,
                                              String rememberCreditCard, String debitBankId, String debitBankName, String debitCard,
                                              String rememberDebitCard) {
        super(0.0, 0.0, "CheckCreditCardAndDebitCardInfoForSR");
        this.creditBankId = creditBankId;
        this.creditBankName = creditBankName;
        this.creditCard = creditCard;
        this.rememberCreditCard = rememberCreditCard;
        this.debitBankId = debitBankId;
        this.debitBankName = debitBankName;
        this.debitCard = debitCard;
        this.rememberDebitCard = rememberDebitCard;
    }

    @Override
    public BaseResponse createResponse() {
        return new CreditDebitCardResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("creditBankId", creditBankId);
        map.put("creditBankName", creditBankName);
        map.put("creditCard", creditCard);
        map.put("rememberCreditCard", rememberCreditCard);
        map.put("debitBankId", debitBankId);
        map.put("debitBankName", debitBankName);
        map.put("debitCard", debitCard);
        map.put("rememberDebitCard", rememberDebitCard);
        return map;
    }
}
