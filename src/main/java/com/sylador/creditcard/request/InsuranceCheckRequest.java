/*
 * Queries the InsuranceCheak operation for one insurance id and reads the reply as a
 * RuleListResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.RuleListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 保险赔偿规则查询
 */
public class InsuranceCheckRequest extends BaseRequest {
	private String insId;

	/**
	 * The constructor parameter ins_id is stored in insId and written back out under the key
	 * ins_id.
	 */
	public InsuranceCheckRequest(String ins_id) {
		super(0, 0, "InsuranceCheak");
		this.insId = ins_id;
	}

	@Override
	public BaseResponse createResponse() {
		return new RuleListResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ins_id", insId);
		return params;
	}
}
