/*
 * Request carrying seven strings for the DiyApplyCard operation, with the reply read as a
 * SerialBodyMapResponse. The constructor stores the values, and buildParams writes them under wire
 * keys, several of which differ from the field names.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.SerialBodyMapResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * param: REQ,ImgFileName,idType,ImgFeeFlag,nameCn,idNo,isown
 */
public class DiyApplyCardRequest extends BaseRequest {
	private String reqValue;
	private String imgFileName;
	private String idType;
	private String imgFeeFlag;
	private String nameCn;
	private String idNo;
	private String isOwn;

	/**
	 * All seven arguments are Strings, so the compiler cannot catch a swapped order. Callers must
	 * keep to this parameter sequence.
	 */
	public DiyApplyCardRequest(String reqValue, String imgFileName, String idType, String imgFeeFlag, String nameCn, String idNo, String isOwn) {
		super(0, 0, "DiyApplyCard");
		this.reqValue = reqValue;
		this.imgFileName = imgFileName;
		this.idType = idType;
		this.imgFeeFlag = imgFeeFlag;
		this.nameCn = nameCn;
		this.idNo = idNo;
		this.isOwn = isOwn;
	}

	@Override
	public BaseResponse createResponse() {
		return new SerialBodyMapResponse();
	}

	@Override
	public Map buildParams() {
		Map params = new HashMap();
		params.put("REQ",reqValue);
		params.put("ImgFileName", imgFileName);
		params.put("idType", idType);
		params.put("ImgFeeFlag", imgFeeFlag);
		params.put("nameCn", nameCn);
		params.put("idNo", idNo);
		params.put("isown", isOwn);
		return params;
	}
}
