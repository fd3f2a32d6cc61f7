/*
 * Request for paymentLimitCardList that takes no parameters; its reply is read as a
 * SimpleListResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.SimpleListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

/**
 * 查询持卡人所有的信用卡 - 组织结构
 */
public class PaymentLimitCardListRequest extends BaseRequest {
	public PaymentLimitCardListRequest() {
		super(0, 0, "paymentLimitCardList");
	}

	@Override
	public BaseResponse createResponse() {
		return new SimpleListResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		return null;
	}
}
