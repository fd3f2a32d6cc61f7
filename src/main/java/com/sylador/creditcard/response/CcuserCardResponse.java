/*
 * Lazily reads three strings from Body (CCUSER_ID, CUST_NBR and Card64), caching each after
 * lookup.
 */
package com.sylador.creditcard.response;

import java.io.Serializable;

import com.sylador.creditcard.system.BaseResponse;

/**
 * 客户卡信息包装
 *
 */
public class CcuserCardResponse extends BaseResponse implements Serializable {

	//客户号
	private String ccuserId;
	//卡号
	private String card64;
	//证件号
	private String custNbr;


	public String getCcuserId() {
		// Each getter re-queries while isBlank reports its field blank, so a blank value does not
		// stop later lookups.
		if(isBlank(ccuserId)) {
			ccuserId = (String) getValue(new String[]{"Body", "CCUSER_ID"});
		}
		return ccuserId;
	}

	/**
	 * 获取证件号
	 * @return
	 */
	public String getCustNbr() {
		if(isBlank(custNbr)) {
			custNbr = (String) getValue(new String[]{"Body", "CUST_NBR"});
		}
		return custNbr;
	}

	/**
	 * 获取卡号
	 * @return
	 */
	public String getCard64() {
		if(isBlank(card64)) {
			// The cast throws ClassCastException if the node is not a String.
			card64 = (String) getValue(new String[]{"Body", "Card64"});
		}
		return card64;
	}
	
	@Override
	public void parseBody() {
		//不需要解析Form;
	}
}
