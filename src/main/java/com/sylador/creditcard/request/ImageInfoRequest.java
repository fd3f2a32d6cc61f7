/*
 * Asks getImageInfo about one image and reads the reply as a MapAndListResponse. The constructor
 * argument id is stored and later put under the key ID.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.MapAndListResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 图片信息
 */
public class ImageInfoRequest extends BaseRequest {
	private String imageId;

	public ImageInfoRequest(String id) {
		super(0, 0, "getImageInfo");
		this.imageId = id;
	}

	@Override
	public BaseResponse createResponse() {
		return new MapAndListResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		Map<String, Object> params = new HashMap<>();
		params.put("ID", imageId);
		return params;
	}
}
