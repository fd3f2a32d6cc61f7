/*
 * Serializable response type with no body fields; parseBody is overridden to do nothing.
 */
package com.sylador.creditcard.response;

import java.io.Serializable;

import com.sylador.creditcard.system.BaseResponse;

public class SerialAckResponse extends BaseResponse implements Serializable {
	@Override
	public void parseBody() {
		// 不需要解析Form;
	}
}
