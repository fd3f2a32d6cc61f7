/*
 * Lazily reads the CUST_NBR, CCUSER_ID and CARD64 strings from Body, caching each once found.
 */
package com.sylador.creditcard.response;

import java.io.Serializable;

import com.sylador.creditcard.system.BaseResponse;

/**
 * 客户卡信息包装
 *
 */
public class CustCardResponse extends BaseResponse implements Serializable {

	//客户号
	private String ccuserId;
	//卡号
	private String card64;
	//证件号
	private String custNbr;

	/**
	 * 获取证件号
	 * @return custNbr
	 */
	public String getCustNbr() {
		// While isBlank reports the field blank, each call repeats the lookup; once a value passes
		// that check, it is returned without touching the body.
		if(isBlank(custNbr)) {
			custNbr = (String) getValue(new String[]{"Body", "CUST_NBR"});
		}
		return custNbr;
	}

	/**
	 * 获取客户号
	 * @return ccuserId
	 */
	public String getCcuserId() {
		if(isBlank(ccuserId)) {
			ccuserId = (String) getValue(new String[]{"Body", "CCUSER_ID"});
		}
		return ccuserId;
	}

	/**
	 * 获取卡号
	 * @return card64
	 */
	public String getCard64() {
		if(isBlank(card64)) {
			// The key here is the upper-case CARD64.
			card64 = (String) getValue(new String[]{"Body", "CARD64"});
		}
		return card64;
	}
	
	@Override
	public void parseBody() {
		//不需要解析Form;
	}
}
