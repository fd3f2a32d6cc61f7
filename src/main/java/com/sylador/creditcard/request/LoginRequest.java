/*
 * Login request that sends a card number, a user id and a password, and reads the reply as a
 * CustCardResponse. The three strings are fixed at construction and copied under upper-case,
 * underscore-separated keys on each call.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.CustCardResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * params: CARD_NBR,CCUSER_ID,CCUSER_PWD
 */
public class LoginRequest extends BaseRequest {
	private String cardNbr;
	private String ccUserId;
	private String ccUserPwd;

	public LoginRequest(String cardNbr, String ccUserId, String ccUserPwd) {
		super(0, 0, "Login");
		this.cardNbr = cardNbr;
		this.ccUserId = ccUserId;
		this.ccUserPwd = ccUserPwd;
	}

	@Override
	public BaseResponse createResponse() {
		return new CustCardResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		Map<String, Object> params = new HashMap<>();
		params.put("CARD_NBR", cardNbr);
		params.put("CCUSER_ID", ccUserId);
		params.put("CCUSER_PWD", ccUserPwd);
		return params;
	}
}
