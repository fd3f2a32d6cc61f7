/*
 * Request for GetInsuranceList that takes no parameters; the reply is parsed as a MapListResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.MapListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

/**
 * 获取保险产品列表
 */
public class InsuranceListRequest extends BaseRequest {
	public InsuranceListRequest() {
		super(0, 0, "GetInsuranceList");
	}

	@Override
	public BaseResponse createResponse() {
		return new MapListResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		return null;
	}
}
