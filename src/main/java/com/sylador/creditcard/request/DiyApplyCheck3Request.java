/*
 * Request for the DiyApplyCheck_3 step that sends contact, address, card-delivery and branch
 * strings and expects a SerialResponse. As in DiyApplyCheck1Request, the wire key names are public
 * constants. buildParams copies each value field under its constant.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.SerialResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 校验接口 - 3设置地址信息
 */
public class DiyApplyCheck3Request extends BaseRequest{

	public final String folkNameKey = "folkName";
	public final String folkMobileKey = "folkMobile";
	public final String folkRelationKey = "folkRelation";
	public final String postAddrKey = "PostADDR";
	public final String addr1Key = "ADDR1";
	public final String addr2Key = "ADDR2";
	public final String cpyAddr1Key = "CPY_ADDR1";
	public final String cpyAddr2Key = "CPY_ADDR2";
	public final String cardPostTypeKey = "CardPostType";
	public final String getCardFlagKey = "GetCardFlag";
	public final String branchCodeKey = "BranchCode";

	/**
	 * The value fields are public and not final, so they can be changed after construction.
	 * buildParams reads whatever they hold at the moment it is called.
	 */
	public String folkName;
	public String folkRelation;
	public String folkMobile;
	public String postAddr;
	public String addr1;
	public String addr2;
	public String cpyAddr1;
	public String cpyAddr2;
	public String cardPostType;
	public String getCardFlag;
	public String branchCode;

	/**
	 * The argument order here is folkName, folkRelation, folkMobile, which differs from the key
	 * order in buildParams. All eleven are Strings, so a swapped pair compiles without error.
	 */
	public DiyApplyCheck3Request(String folkName, String folkRelation, String folkMobile,
								 String PostADDR, String ADDR1, String ADDR2,
								 String CPY_ADDR1, String CPY_ADDR2, String CardPostType,
								 String GetCardFlag, String BranchCode) {
		super(0, 0, "DiyApplyCheck_3");

		this.folkName = folkName;
		this.folkRelation = folkRelation;
		this.folkMobile = folkMobile;
		this.postAddr = PostADDR;
		this.addr1 = ADDR1;
		this.addr2 = ADDR2;
		this.cpyAddr1 = CPY_ADDR1;
		this.cpyAddr2 = CPY_ADDR2;
		this.cardPostType = CardPostType;
		this.getCardFlag = GetCardFlag;
		this.branchCode = BranchCode;
	}

	@Override
	public BaseResponse createResponse() {
		return new SerialResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		Map<String, Object> params = new HashMap<>();
		params.put(folkNameKey, folkName);
		params.put(folkMobileKey, folkMobile);
		params.put(folkRelationKey, folkRelation);
		params.put(postAddrKey, postAddr);
		params.put(addr1Key, addr1);
		params.put(addr2Key, addr2);
		params.put(cpyAddr1Key, cpyAddr1);
		params.put(cpyAddr2Key, cpyAddr2);
		params.put(cardPostTypeKey, cardPostType);
		params.put(getCardFlagKey, getCardFlag);
		params.put(branchCodeKey, branchCode);
		return params;
	}
}
