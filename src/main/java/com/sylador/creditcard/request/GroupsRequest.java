/*
 * Requests the group list through getGroups, passing the client version under the key
 * ClientVersion. The reply is read as a HeaderListResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.HeaderListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 群组列表
 */
public class GroupsRequest extends BaseRequest {
	private String clientVersion;

	public GroupsRequest(String clientVersion) {
		super(0, 0, "getGroups");
		this.clientVersion = clientVersion;
	}

	@Override
	public BaseResponse createResponse() {
		return new HeaderListResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		// Creates a new map on each call. A null version is still stored, as a null-valued entry.
		Map<String, Object> params = new HashMap<>();
		params.put("ClientVersion", clientVersion);
		return params;
	}
}
