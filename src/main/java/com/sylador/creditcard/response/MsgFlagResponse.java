/*
 * Lazily reads the upper-case MSG and FLAG strings under Body, caching each in its field.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

/**
 * 提示信息
 *
 */
public class MsgFlagResponse extends BaseResponse {
	// 提示信息
	private String msg;
    // 交易结果标志
	private String flag;

	/**
	 * 提示信息
	 * @return
	 */
	public String getMsg() {
		// A null or empty field forces a fresh lookup; only a non-empty string ends further reads.
		if (msg == null || "".equals(msg)) {
			msg = (String) this.getValue(new String[]{"Body", "MSG"});
		}
		return msg;
	}

	/**
	 * 交易结果标志
	 * @return
	 */
	public String getFlag() {
		if (flag == null || "".equals(flag)) {
			flag = (String) this.getValue(new String[]{"Body", "FLAG"});
		}
		return flag;
	}

    @Override
    public void parseBody() {
        //不需要解析Form;
    }
}
