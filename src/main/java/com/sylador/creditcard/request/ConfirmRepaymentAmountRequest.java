/*
 * Gathers credit and debit card details, balances, repayment type and amount for the
 * ConfirmRepaymentAmountForSR call, whose reply is read as a CreditRepaymentResponse. It extends
 * the card pair sent by CheckCreditAndDebitCardInfoRequest with the amount owed, the minimum
 * payment, the debit balance, the repayment type and the amount. Every amount is held and sent as
 * a String, so no rounding, parsing or range check happens here.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.CreditRepaymentResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;
import java.util.HashMap;
import java.util.Map;

public class ConfirmRepaymentAmountRequest extends BaseRequest {
    /*信用卡所属银行ID*/
    private String creditBankId;
    /*信用卡所属银行名称*/
    private String creditBankName;
    /*信用卡号*/
    private String creditCard;
    /*信用卡欠消费金额*/
    private String creditPayments;
    /*信用卡最低应还款*/
    private String creditPaymentsMin;
    /**
     * Sent unchanged under rememberCreditCard, as in CheckCreditAndDebitCardInfoRequest.
     */
    private String rememberCreditCard;
    /*借记卡所属银行ID*/
    private String debitBankId;
    /*借记卡所属银行名称*/
    private String debitBankName;
    /*借记卡号*/
    private String debitCard;
    /*借记卡余额*/
    private String debitBalance;
    private String rememberDebitCard;
    /*还款类型*/
    private String repaymentType;
    /*还款金额*/
    private String repaymentAmount;

    /**
     * Takes thirteen String arguments in a fixed order. First come the credit bank ID, bank name,
     * card, amount owed, minimum payment and remember value. Then come the debit bank ID, bank
     * name, card, balance and remember value, and last the repayment type and amount.
     */
    public ConfirmRepaymentAmountRequest(String creditBankId, String creditBankName, String creditCard,
                                         String creditPayments, String creditPaymentsMin, String rememberCreditCard, String debitBankId,
                                         String debitBankName, String debitCard, String debitBalance, String rememberDebitCard, String repaymentType,
                                         String repaymentAmount) {
        super(0.0, 0.0, "ConfirmRepaymentAmountForSR");
        this.creditBankId = creditBankId;
        this.creditBankName = creditBankName;
        this.creditCard = creditCard;
        this.creditPayments = creditPayments;
        this.creditPaymentsMin = creditPaymentsMin;
        this.rememberCreditCard = rememberCreditCard;
        this.debitBankId = debitBankId;
        this.debitBankName = debitBankName;
        this.debitCard = debitCard;
        this.debitBalance = debitBalance;
        this.rememberDebitCard = rememberDebitCard;
        this.repaymentType = repaymentType;
        this.repaymentAmount = repaymentAmount;
    }

    @Override
    public BaseResponse createResponse() {
        return new CreditRepaymentResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // Keys match the field names exactly, so the thirteen entries mirror the constructor
        // arguments.
        Map<String, Object> map = new HashMap<>();
        map.put("creditBankId", creditBankId);
        map.put("creditBankName", creditBankName);
        map.put("creditCard", creditCard);
        map.put("creditPayments", creditPayments);
        map.put("creditPaymentsMin", creditPaymentsMin);
        map.put("rememberCreditCard", rememberCreditCard);
        map.put("debitBankId", debitBankId);
        map.put("debitBankName", debitBankName);
        map.put("debitCard", debitCard);
        map.put("debitBalance", debitBalance);
        map.put("rememberDebitCard", rememberDebitCard);
        map.put("repaymentType", repaymentType);
        map.put("repaymentAmount", repaymentAmount);
        return map;
    }
}
