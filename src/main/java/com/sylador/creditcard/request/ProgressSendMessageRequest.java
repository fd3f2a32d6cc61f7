/*
 * Asks ProgressSendMessage to send a message for an id number and a name. The reply is read as a
 * PassWordCheckResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.PassWordCheckResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * params: IDNO,name
 * 发送短信
 */
public class ProgressSendMessageRequest extends BaseRequest {
	private String idno;
	private String name;

	public ProgressSendMessageRequest(String idno, String name) {
		super(0, 0, "ProgressSendMessage");
		this.idno = idno;
		this.name = name;
	}

	@Override
	public BaseResponse createResponse() {
		return new PassWordCheckResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		// Uses the keys IDNO and lowercase name, and builds a fresh map on each call.
		Map<String, Object> map = new HashMap<>();
		map.put("IDNO", idno);
		map.put("name", name);
		return map;
	}
}
