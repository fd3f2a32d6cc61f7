/*
 * Issues the ChinaUnionAllPayLocalPay call with no inputs and reads the reply as a
 * MerchantResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.MerchantResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;
import java.util.Map;

public class ChinaUnionAllPayLocalPayRequest extends BaseRequest {
	public ChinaUnionAllPayLocalPayRequest() {
		super(0.0, 0.0, "ChinaUnionAllPayLocalPay");
	}

	@Override
	public BaseResponse createResponse() {
		return new MerchantResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		// Returns null, not an empty map, because this request carries no parameters.
		return null;
	}
}
