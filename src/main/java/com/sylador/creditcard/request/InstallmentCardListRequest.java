/*
 * Request for InstallmentCardList that takes no parameters; its reply is read as a ListResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.ListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

/**
 * @Description InstallmentCardListRequest  -- 可以做分期交易的卡片列表查询
 */
public class InstallmentCardListRequest extends BaseRequest {
	public InstallmentCardListRequest() {
		super(0, 0, "InstallmentCardList");
	}

	@Override
	public BaseResponse createResponse() {
		return new ListResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		return null;
	}
}
