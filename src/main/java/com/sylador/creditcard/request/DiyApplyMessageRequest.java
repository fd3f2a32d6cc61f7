/*
 * Request that sends one mobile code for the DiyApplyMessage operation and reads the reply as a
 * PassWordResponse. The code is stored at construction and written under the key mobileCode.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.PassWordResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * param: mobileCode
 */
public class DiyApplyMessageRequest extends BaseRequest {
	private String mobileCode;

	public DiyApplyMessageRequest(String code) {
		super(0, 0, "DiyApplyMessage");
		this.mobileCode = code;
	}

	@Override
	public BaseResponse createResponse() {
		return new PassWordResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		Map<String, Object> params = new HashMap<>();
		params.put("mobileCode", mobileCode);
		return params;
	}
}
