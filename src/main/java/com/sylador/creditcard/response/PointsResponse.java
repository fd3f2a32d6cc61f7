/*
 * Lazily reads the validPoints and invalidPoints strings under Body, caching each; the values stay
 * strings, with no numeric parsing.
 */
package com.sylador.creditcard.response;

import java.io.Serializable;

import com.sylador.creditcard.system.BaseResponse;

public class PointsResponse extends BaseResponse implements Serializable {
	//可用积分
	private String validPoints;
	//不可用积分
	private String invalidPoints;

	//获取可用积分
	public String getValidPoints() {
		if(isBlank(validPoints)) {
			// Repeated on each call while isBlank reports the field blank.
			validPoints = (String) getValue(new String[]{"Body", "validPoints"});
		}
		return validPoints;
	}

	//获取不可用积分
	public String getInvalidPoints() {
		if(isBlank(invalidPoints)) {
			invalidPoints = (String) getValue(new String[]{"Body", "invalidPoints"});
		}
		return invalidPoints;
	}

	@Override
	public void parseBody() {

	}
}
