/*
 * Queries the transaction limits for one card through paymentLimitInfo, sending the card number
 * and its org. The reply is read as an OrgListResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.OrgListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询信用卡交易限额
 */
public class PaymentLimitInfoRequest extends BaseRequest {
	private String cardNbr;
	private String cardOrg;//查询的卡号属于的组织结构

	public PaymentLimitInfoRequest(String cardNbr, String cardOrg) {
		super(0, 0, "paymentLimitInfo");
		this.cardNbr = cardNbr;
		this.cardOrg = cardOrg;
	}

	@Override
	public BaseResponse createResponse() {
		return new OrgListResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		Map<String, Object> params = new HashMap<>();
		params.put("CARD_NBR", cardNbr);
		params.put("CARD_ORG", cardOrg);
		return params;
	}
}
