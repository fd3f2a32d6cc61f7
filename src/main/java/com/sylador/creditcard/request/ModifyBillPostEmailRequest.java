/*
 * Request for ModifyBillPostEmail that carries the ecifNo, post way, old and new email, and
 * address. The reply is read as an AlertResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.AlertResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改电子邮箱或者地址
 * params: ecifNo,postWay,oldEmail,newEmail,addr
 */
public class ModifyBillPostEmailRequest extends BaseRequest {
	private String ecifNo;
	private String postWay;
	private String oldEmail;
	private String newEmail;
	private String addr;

	/**
	 * All five arguments are Strings, taken in the order ecifNo, postWay, oldEmail, newEmail,
	 * addr. The keys in buildParams are the same as the field names.
	 */
	public ModifyBillPostEmailRequest(String ecifNo, String postWay, String oldEmail, String newEmail, String addr) {
		super(0, 0, "ModifyBillPostEmail");
		this.ecifNo = ecifNo;
		this.postWay = postWay;
		this.oldEmail = oldEmail;
		this.newEmail = newEmail;
		this.addr = addr;
	}

	@Override
	public BaseResponse createResponse() {
		return new AlertResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		Map<String, Object> params = new HashMap<>();
		params.put("ecifNo", ecifNo);
		params.put("postWay", postWay);
		params.put("oldEmail", oldEmail);
		params.put("newEmail", newEmail);
		params.put("addr", addr);
		return params;
	}
}
