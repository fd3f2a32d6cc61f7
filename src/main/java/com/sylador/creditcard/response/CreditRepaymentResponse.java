/*
 * Holds sixteen strings for a credit card repayment, each read lazily from a key under Body. Every
 * key matches its field with a capital first letter, except RSAPublicKey, which differs in more
 * than that. The first twelve getters read the same keys as CreditDebitCardResponse. The last four
 * add a trade-password flag, a public key, an agreement name and an amount. Each getter re-reads
 * its key while the field is null or empty and then keeps the value, and parseBody does nothing.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

/**
 * 信用卡还款
 */
public class CreditRepaymentResponse extends BaseResponse {
    private String creditBankId;
    private String creditBankName;
    private String creditCard;
    private String creditPayments;
    private String creditPaymentsMin;
    private String rememberCreditCard;
    private String debitBankId;
    private String debitBankName;
    private String debitCard;
    private String debitBalance;
    private String rememberDebitCard;
    private String repaymentType;
    private String needTraderPwd;
    private String rsaPublicKey;
    private String agreementName;
    private String repaymentAmount;

    @Override
    public void parseBody() {

    }

    public String getCreditBankId() {
        // Empty and null both count as not yet read, so a body that lacks the key is queried again
        // on every call.
        if ("".equals(creditBankId) || null == creditBankId) {
            // A non-String value under this key makes the cast throw ClassCastException, and the
            // field stays as it was.
            creditBankId = (String) getValue(new String[]{"Body", "CreditBankId"});
        }
        return creditBankId;
    }

    public String getCreditBankName() {
        if ("".equals(creditBankName) || null == creditBankName) {
            creditBankName = (String) getValue(new String[]{"Body", "CreditBankName"});
        }
        return creditBankName;
    }

    public String getCreditCard() {
        if ("".equals(creditCard) || null == creditCard) {
            creditCard = (String) getValue(new String[]{"Body", "CreditCard"});
        }
        return creditCard;
    }

    public String getCreditPayments() {
        // The payment amount stays a raw string; no numeric parsing happens here, so a malformed
        // value surfaces only where a caller converts it.
        if ("".equals(creditPayments) || null == creditPayments) {
            creditPayments = (String) getValue(new String[]{"Body", "CreditPayments"});
        }
        return creditPayments;
    }

    public String getCreditPaymentsMin() {
        if ("".equals(creditPaymentsMin) || null == creditPaymentsMin) {
            creditPaymentsMin = (String) getValue(new String[]{"Body", "CreditPaymentsMin"});
        }
        return creditPaymentsMin;
    }

    public String getRememberCreditCard() {
        if ("".equals(rememberCreditCard) || null == rememberCreditCard) {
            rememberCreditCard = (String) getValue(new String[]{"Body", "RememberCreditCard"});
        }
        return rememberCreditCard;
    }

    public String getDebitBankId() {
        if ("".equals(debitBankId) || null == debitBankId) {
            debitBankId = (String) getValue(new String[]{"Body", "DebitBankId"});
        }
        return debitBankId;
    }

    public String getDebitBankName() {
        if ("".equals(debitBankName) || null == debitBankName) {
            debitBankName = (String) getValue(new String[]{"Body", "DebitBankName"});
        }
        return debitBankName;
    }

    public String getDebitCard() {
        if ("".equals(debitCard) || null == debitCard) {
            debitCard = (String) getValue(new String[]{"Body", "DebitCard"});
        }
        return debitCard;
    }

    public String getDebitBalance() {
        if ("".equals(debitBalance) || null == debitBalance) {
            debitBalance = (String) getValue(new String[]{"Body", "DebitBalance"});
        }
        return debitBalance;
    }

    public String getRememberDebitCard() {
        if ("".equals(rememberDebitCard) || null == rememberDebitCard) {
            rememberDebitCard = (String) getValue(new String[]{"Body", "RememberDebitCard"});
        }
        return rememberDebitCard;
    }

    public String getRepaymentType() {
        if ("".equals(repaymentType) || null == repaymentType) {
            // The repayment type is returned as stored, and its interpretation is left to callers.
            repaymentType = (String) getValue(new String[]{"Body", "RepaymentType"});
        }
        return repaymentType;
    }

    public String getNeedTraderPwd() {
        // The flag is returned as the raw string from the body; callers compare it themselves, as
        // nothing here turns it into a boolean.
        if ("".equals(needTraderPwd) || null == needTraderPwd) {
            needTraderPwd = (String) getValue(new String[]{"Body", "NeedTraderPwd"});
        }
        return needTraderPwd;
    }

    public String getRsaPublicKey() {
        if ("".equals(rsaPublicKey) || null == rsaPublicKey) {
            // The key text is returned exactly as the body holds it, with no decoding or
            // validation in this class.
            rsaPublicKey = (String) getValue(new String[]{"Body", "RSAPublicKey"});
        }
        return rsaPublicKey;
    }

    public String getAgreementName() {
        if ("".equals(agreementName) || null == agreementName) {
            // The agreement name is read independently of the other fields, so it may be null
            // while the card fields are present.
            agreementName = (String) getValue(new String[]{"Body", "AgreementName"});
        }
        return agreementName;
    }

    public String getRepaymentAmount() {
        if ("".equals(repaymentAmount) || null == repaymentAmount) {
            // The repayment amount stays a string, so any numeric check or formatting must happen
            // in the calling code.
            repaymentAmount = (String) getValue(new String[]{"Body", "RepaymentAmount"});
        }
        return repaymentAmount;
    }

}
