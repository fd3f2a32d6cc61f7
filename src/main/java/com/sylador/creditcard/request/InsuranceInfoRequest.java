/*
 * Requests details for one insured party from InsuranceInfo, sending four strings. The reply is
 * read as a BodyMapResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.BodyMapResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 投保单详细信息
 */
public class InsuranceInfoRequest extends BaseRequest {
	private String pid;
	private String insId;
	private String area;
	private String insuredName;

	/**
	 * The fourth argument, name, is stored as insuredName and written under the key name; likewise
	 * ins_id becomes insId and the key ins_id. All four are Strings, so their order is not
	 * checked.
	 */
	public InsuranceInfoRequest(String pid, String ins_id, String area, String name) {
		super(0, 0, "InsuranceInfo");
		this.pid = pid;
		this.insId = ins_id;
		this.area = area;
		this.insuredName = name;
	}

	@Override
	public BaseResponse createResponse() {
		return new BodyMapResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pid", pid);
		params.put("ins_id", insId);
		params.put("area", area);
		params.put("name", insuredName);
		return params;
	}
}
