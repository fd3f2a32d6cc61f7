/*
 * Request that sends one user id and reads the reply as a MapResponse. The id is fixed at
 * construction and copied into the parameter map under the key CCUserId.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.MapResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 自动填充信用卡账号和用户名
 */
public class AutoFillUserRequest extends BaseRequest {
	private String ccUserId;

	public AutoFillUserRequest(String ccUserId) {
		super(0, 0, "automaticFillCCUserMsg");
		this.ccUserId = ccUserId;
	}

	@Override
	public BaseResponse createResponse() {
		return new MapResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		Map<String, Object> params = new HashMap<>();
		params.put("CCUserId", ccUserId);
		return params;
	}
}
