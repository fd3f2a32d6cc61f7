/*
 * Lazily reads the TransResult and Flag strings under Body, caching each once found.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

/**
 * TransResultResponse包装
 */
public class TransResultResponse extends BaseResponse {
	// 交易结果msg
	private String transResult;
	//交易结果标志
	private String flag;

	/**
	 * 获取交易结果msg
	 * @return transResult 交易结果msg
	 */
	public String getTransResult() {
		// 解析TransResult;
		if (transResult == null || "".equals(transResult)) {
			// Null or empty forces a fresh lookup on each call; a non-empty string is kept.
			transResult = (String) this.getValue(new String[]{"Body", "TransResult"});
		}
		return transResult;
	}
	
	/**
	 * 获取交易结果标志
	 * @return flag 交易结果标志
	 */
	public String getFlag() {
		// 解析Flag;
		if (flag == null || "".equals(flag)) {
			// The cast throws ClassCastException if the Flag node is not a String.
			flag = (String) this.getValue(new String[]{"Body", "Flag"});
		}
		return flag;
	}


	@Override
	public void parseBody() {	
		// 不需要解析Form;

	}
}
