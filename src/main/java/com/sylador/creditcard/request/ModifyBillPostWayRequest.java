/*
 * Request for ModifyBillPostWay that sends the old and new post way together with email and
 * address values. The reply is read as a PostWayDesResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.PostWayDesResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改账单寄送方式
 * params: ecifNo,oldPostWay,newPostWay,oldEmail,newEmail,addr
 */
public class ModifyBillPostWayRequest extends BaseRequest {
	private String ecifNo;
	private String oldPostWay;
	private String newPostWay;
	private String oldEmail;
	private String newEmail;
	private String addr;

	/**
	 * Takes six Strings in the order ecifNo, oldPostWay, newPostWay, oldEmail, newEmail, addr. The
	 * compiler cannot catch swapped old and new values.
	 */
	public ModifyBillPostWayRequest(String ecifNo, String oldPostWay, String newPostWay, String oldEmail, String newEmail, String addr) {
		super(0, 0, "ModifyBillPostWay");
		this.ecifNo = ecifNo;
		this.oldPostWay = oldPostWay;
		this.newPostWay = newPostWay;
		this.oldEmail = oldEmail;
		this.newEmail = newEmail;
		this.addr = addr;
	}

	@Override
	public BaseResponse createResponse() {
		return new PostWayDesResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		Map<String, Object> params = new HashMap<>();
		params.put("ecifNo", ecifNo);
		params.put("oldPostWay", oldPostWay);
		params.put("newPostWay", newPostWay);
		params.put("newEmail", newEmail);
		params.put("oldEmail", oldEmail);
		params.put("addr", addr);
		return params;
	}
}
