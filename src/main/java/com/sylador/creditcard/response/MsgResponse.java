/*
 * Lazily reads the mixed-case Msg string under Body and caches it.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

/**
 * 仅包含Msg返回的<br/>
 *
 */
public class MsgResponse extends BaseResponse {

	// 提示信息
	private String msg;

	/**
	 * 获取提示信息
	 * 
	 * @return msg 提示信息
	 */
	public String getMsg() {
		// 解析Msg;
		if (msg == null || "".equals(msg)) {
            // Runs again on every call while the field holds null or an empty string.
            msg = (String) this.getValue(new String[]{"Body", "Msg"});
		}
		return msg;
	}


	@Override
	public void parseBody() {
		// 不需要解析Form;

	}
}
