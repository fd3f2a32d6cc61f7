/*
 * Request for paymentLimitInfoSubmit, which saves the changed limits and is answered with a
 * MsgFlagResponse. It carries the same card number, org and eleven limit and balance strings as
 * PaymentLimitInfoConfirmRequest, under the same keys. The two classes differ only in the
 * operation string and the response type.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.MsgFlagResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存更改的额度结果
 */
public class PaymentLimitInfoSubmitRequest extends BaseRequest {
	private String cardNbr;
	private String org;
	private String ctdOtcCashAmt;//当期限额
	private String ctdOtcCashBnr;//当期剩余额度
	private String ctdAtmCashAmt;//附属卡当期限额
	private String ctdAtmCashBnr;//附属卡当期剩余额度
	private String ctdRtlAmt;//当期总额度
	private String ctdRtlBnr;//当期总剩余额度
	private String ctdInterAmt;//当期国际限额
	private String ctdInterBnr;//国际当期剩余额度
	private String interAmt;//国际交易额度 - 有效期内
	private String interNbr;
	private String txnLmtInter;//国际交易额度 - 非有效期内

	/**
	 * The thirteen String parameters follow the same order as in PaymentLimitInfoConfirmRequest,
	 * so a caller can pass the confirmed values straight through. Because all of them are Strings,
	 * a reorder is not caught at compile time.
	 */
	public PaymentLimitInfoSubmitRequest(String cardNbr, String org, String ctdOtcCashAmt, String ctdOtcCashBnr, String ctdAtmCashAmt, String ctdAtmCashBnr, String ctdRtlAmt, String ctdRtlBnr, String ctdInterAmt, String ctdInterBnr, String interAmt, String interNbr, String txnLmtInter) {
		super(0, 0, "paymentLimitInfoSubmit");
		this.cardNbr = cardNbr;
		this.org = org;
		this.ctdOtcCashAmt = ctdOtcCashAmt;
		this.ctdOtcCashBnr = ctdOtcCashBnr;
		this.ctdAtmCashAmt = ctdAtmCashAmt;
		this.ctdAtmCashBnr = ctdAtmCashBnr;
		this.ctdRtlAmt = ctdRtlAmt;
		this.ctdRtlBnr = ctdRtlBnr;
		this.ctdInterAmt = ctdInterAmt;
		this.ctdInterBnr = ctdInterBnr;
		this.interAmt = interAmt;
		this.interNbr = interNbr;
		this.txnLmtInter = txnLmtInter;
	}

	@Override
	public BaseResponse createResponse() {
		return new MsgFlagResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		Map<String,Object> params = new HashMap<>();
		params.put("CardNbr", cardNbr);
		params.put("Org", org);
		params.put("CtdOtcCashAmt", ctdOtcCashAmt);
		params.put("CtdOtcCashBnr", ctdOtcCashBnr);
		params.put("CtdAtmCashAmt", ctdAtmCashAmt);
		params.put("CtdAtmCashBnr", ctdAtmCashBnr);
		params.put("CtdRtlAmt", ctdRtlAmt);
		params.put("CtdRtlBnr", ctdRtlBnr);
		params.put("CtdInterAmt", ctdInterAmt);
		params.put("CtdInterBnr", ctdInterBnr);
		params.put("InterAmt", interAmt);
		params.put("InterNbr", interNbr);
		params.put("TxnLmtInter", txnLmtInter);
		return params;
	}

}
