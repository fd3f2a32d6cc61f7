/*
 * Sends automatic repayment settings for one card to DoOwnAutoRepaymentSetting and reads the reply
 * as a MsgResponse. The six strings are stored at construction and copied under keys that are the
 * same as the field names.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.MsgResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 信用卡自动还款设置
 * params: cardNo,org,repaymentType,repaymentWay,debitAcct,debitIssure
 */
public class OwnAutoRepaymentSettingRequest extends BaseRequest {
	private String cardNo;
	private String org;
	private String repaymentType;
	private String repaymentWay;
	private String debitAcct;
	private String debitIssure;

	/**
	 * Takes six Strings in the order cardNo, org, repaymentType, repaymentWay, debitAcct,
	 * debitIssure. Nothing here checks their format or that they are non-null.
	 */
	public OwnAutoRepaymentSettingRequest(String cardNo, String org, String repaymentType, String repaymentWay, String debitAcct, String debitIssure) {
		super(0, 0, "DoOwnAutoRepaymentSetting");
		this.cardNo = cardNo;
		this.org = org;
		this.repaymentType = repaymentType;
		this.repaymentWay = repaymentWay;
		this.debitAcct = debitAcct;
		this.debitIssure = debitIssure;
	}

	@Override
	public BaseResponse createResponse() {
		return new MsgResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		Map<String,Object> params = new HashMap<>();
		params.put("cardNo", cardNo);
		params.put("org", org);
		params.put("repaymentType", repaymentType);
		params.put("repaymentWay", repaymentWay);
		params.put("debitAcct", debitAcct);
		params.put("debitIssure", debitIssure);
		return params;
	}
}
