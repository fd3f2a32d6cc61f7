/*
 * Request for LoginSendMessage that sends a card number, an action string, a user id and a
 * password. The reply is read as a CcuserCardResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.CcuserCardResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * params: CARD_NBR,Action,CCUSER_ID,PassWord
 */
public class LoginSendMessageRequest extends BaseRequest {
	private String cardNbr;
	private String action;
	private String ccUserId;
	private String passWord;

	/**
	 * Takes four Strings in the order card number, action, user id, password. A swap compiles
	 * without error.
	 */
	public LoginSendMessageRequest(String cardNbr, String action, String ccUserId, String passWord) {
		super(0, 0, "LoginSendMessage");
		this.cardNbr = cardNbr;
		this.action = action;
		this.ccUserId = ccUserId;
		this.passWord = passWord;
	}

	@Override
	public BaseResponse createResponse() {
		return new CcuserCardResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		Map<String, Object> params = new HashMap<>();
		params.put("CARD_NBR", cardNbr);
		params.put("Action", action);
		params.put("CCUSER_ID", ccUserId);
		params.put("PassWord", passWord);
		return params;
	}
}
