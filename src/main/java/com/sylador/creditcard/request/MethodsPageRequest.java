/*
 * Fetches one page of the getMethods list for a given flag and reads it as a
 * HeaderBodyListResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.HeaderBodyListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 方法列表页
 */
public class MethodsPageRequest extends BaseRequest {
	private String flag;
	private int currentPage;

	public MethodsPageRequest(String flag, int currentPage) {
		super(0, 0, "getMethods");
		this.flag = flag;
		this.currentPage = currentPage;
	}

	@Override
	public BaseResponse createResponse() {
		return new HeaderBodyListResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		Map<String, Object> params = new HashMap<>();
		params.put("FLAG", flag);
		// currentPage is autoboxed to an Integer, so unlike the other entries in this package its
		// value is not a String. For example, page 2 is stored as Integer 2 under CurrentPage.
		params.put("CurrentPage", currentPage);
		return params;
	}
}
