/*
 * Lazily reads and caches the AttentionFlag string from Body, Map.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

/**
 * 关注标志包装
 * 
 *
 */
public class AttentionFlagResponse extends BaseResponse {
	//关注标志
	private String attentionFlag;

    @Override
	public void parseBody() {
		//不需要解析Form;
	}
	/**
	 * 获取关注标志attentionFlag
	 * @return attentionFlag 关注标志
	 */
	public String getAttentionFlag() {
		if (attentionFlag == null || "".equals(attentionFlag)) {
			// The path goes through the Map node under Body; a non-String value there makes the
			// cast throw ClassCastException.
			attentionFlag = (String) getValue(new String[]{"Body", "Map", "AttentionFlag"});
		}
		return attentionFlag;
	}
}
