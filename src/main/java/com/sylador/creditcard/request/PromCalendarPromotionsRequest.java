/*
 * Looks up promotions for one date through PromCalendarPromotionsList and reads them as a
 * PromotionsResponse. The date is passed as a String and written under promotionDate without
 * parsing, so its format is whatever the caller supplies.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.PromotionsResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据日期查询促销活动
 * params: promotionDate
 */
public class PromCalendarPromotionsRequest extends BaseRequest {
	private String promotionDate;

	public PromCalendarPromotionsRequest(String date) {
		super(0, 0, "PromCalendarPromotionsList");
		this.promotionDate = date;
	}

	@Override
	public BaseResponse createResponse() {
		return new PromotionsResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		Map<String, Object> params = new HashMap<>();
		params.put("promotionDate", promotionDate);
		return params;
	}
}
