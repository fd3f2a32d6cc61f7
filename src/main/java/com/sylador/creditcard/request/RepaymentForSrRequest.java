/*
 * Repays a credit card from a debit card through DoRepaymentForSR and reads the outcome as a
 * TransResultResponse. The constructor takes fourteen Strings covering the credit side, the debit
 * side, the repayment type and amount, and the PIN. buildParams copies each one under a key equal
 * to its field name.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.TransResultResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 信用卡还款
 */
public class RepaymentForSrRequest extends BaseRequest {
	private String creditBankId;// 信用卡开户行ID
	private String creditBankName;// 信用卡开户行名称
	private String creditCard;// 信用卡卡号
	private String creditPayments;
	private String creditPaymentsMin;//	信用卡本期最低应还款
	private String rememberCreditCard;// 是否保存信用卡
	private String debitBankId;// 借记卡开户行ID
	private String debitBankName;// 借记卡开户行名称
	private String debitCard;// 借记卡卡号
	private String debitBalance;
	private String rememberDebitCard;// 是否保存借记卡
	private String repaymentType;// 还款类型
	private String repaymentAmount;// 还款金额
	private String pin;// 借记卡密码
	//params: creditBankId,creditBankName,creditCard,creditPayments,creditPaymentsMin,rememberCreditCard,
	// debitBankId,debitBankName,debitCard,debitBalance,rememberDebitCard,repaymentType,repaymentAmount,pin

	public RepaymentForSrRequest(String creditBankId, String creditBankName, String creditCard, String creditPayments, String creditPaymentsMin, String rememberCreditCard, String debitBankId, String debitBankName, String debitCard, String debitBalance, String rememberDebitCard, String repaymentType, String repaymentAmount, String pin) {
		super(0, 0, "DoRepaymentForSR");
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
		this.pin = pin;
	}

	@Override
	public BaseResponse createResponse() {
		return new TransResultResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		Map<String,Object> params = new HashMap<>();
		params.put("creditBankId", creditBankId);
		params.put("creditBankName", creditBankName);
		params.put("creditCard", creditCard);
		params.put("creditPayments", creditPayments);
		params.put("creditPaymentsMin", creditPaymentsMin);
		params.put("rememberCreditCard", rememberCreditCard);
		params.put("debitBankId", debitBankId);
		params.put("debitBankName", debitBankName);
		params.put("debitCard", debitCard);
		params.put("debitBalance", debitBalance);
		params.put("rememberDebitCard", rememberDebitCard);
		params.put("repaymentType", repaymentType);
		params.put("repaymentAmount", repaymentAmount);
		params.put("pin", pin);
		return params;
	}
}
