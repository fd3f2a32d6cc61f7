/*
 * A serializable response with no fields of its own; its empty parseBody defers entirely to the
 * base type.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

import java.io.Serializable;

/**
 * 空内容持久化的响应
 */
public class SerialEmptyResponse extends BaseResponse implements Serializable {

	@Override
	public void parseBody() {

	}

}
