/*
 * Changes the password for a given customer number through ModifyPwd and reads the reply as an
 * AckResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.AckResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * params: {NEW_PWD,CUST_NBR}
 */
public class ModifyPwdRequest extends BaseRequest {
	private String newPwd;
	private String custNbr;

	/**
	 * The new password comes first and the customer number second. Both are Strings, so a swap
	 * compiles. They are written under NEW_PWD and CUST_NBR.
	 */
	public ModifyPwdRequest(String newPwd, String custNbr) {
		super(0, 0, "ModifyPwd");
		this.newPwd = newPwd;
		this.custNbr = custNbr;
	}

	@Override
	public BaseResponse createResponse() {
		return new AckResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		Map<String, Object> params = new HashMap<>();
		params.put("NEW_PWD", newPwd);
		params.put("CUST_NBR", custNbr);
		return params;
	}
}
