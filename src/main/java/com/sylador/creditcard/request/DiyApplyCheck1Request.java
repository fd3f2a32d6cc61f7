/*
 * Request for the DiyApplyCheck_1 step that sends nine basic-information strings and expects a
 * SerialEmptyResponse. The key names are held in public constants, so other code can read the same
 * strings this request writes. buildParams pairs each constant with its matching value field.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.SerialEmptyResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 校验接口 - 1设置基本信息
 */
public class DiyApplyCheck1Request extends BaseRequest{

	/**
	 * These key constants are instance fields, not static ones, so reading one needs an instance
	 * of the request.
	 */
	public final String nameCnKey = "nameCn";
	public final String hNameEnKey = "H_nameEn";
	public final String qNameEnKey = "Q_nameEn";
	public final String idTypeKey = "idType";
	public final String idNoKey = "idNo";
	public final String idnoEndDateKey = "IdnoEndDate";
	public final String mobileCodeKey = "mobileCode";
	public final String emailKey = "email";
	public final String customerFlagKey = "CustomerFlag";

	private String nameCn;
	private String hNameEn;
	private String qNameEn;
	private String idType;
	private String idNo;
	private String idnoEndDate;
	private String mobileCode;
	private String email;
	private String customerFlag;

	/**
	 * H_nameEn, Q_nameEn, IdnoEndDate and CustomerFlag keep their wire spelling as parameter names
	 * but are stored in camel-case fields. All nine are Strings, so argument order is not checked
	 * by the compiler.
	 */
	public DiyApplyCheck1Request(String nameCn, String H_nameEn, String Q_nameEn,
								 String idType, String idNo, String IdnoEndDate,
								 String mobileCode, String email, String CustomerFlag) {
		super(0, 0, "DiyApplyCheck_1");

		this.nameCn = nameCn;
		this.hNameEn = H_nameEn;
		this.qNameEn = Q_nameEn;
		this.idType = idType;
		this.idNo = idNo;
		this.idnoEndDate = IdnoEndDate;
		this.mobileCode = mobileCode;
		this.email = email;
		this.customerFlag = CustomerFlag;

	}

	@Override
	public BaseResponse createResponse() {
		return new SerialEmptyResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		Map<String, Object> params = new HashMap<>();
		params.put(nameCnKey, nameCn);
		params.put(hNameEnKey, hNameEn);
		params.put(qNameEnKey, qNameEn);
		params.put(idTypeKey, idType);
		params.put(idNoKey, idNo);
		params.put(idnoEndDateKey, idnoEndDate);
		params.put(mobileCodeKey, mobileCode);
		params.put(emailKey, email);
		params.put(customerFlagKey, customerFlag);
		return params;
	}
}
