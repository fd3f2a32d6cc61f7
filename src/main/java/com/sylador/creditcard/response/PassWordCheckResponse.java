/*
 * Lazily reads the PassWord string under Body and caches it in a field.
 */
package com.sylador.creditcard.response;

import java.io.Serializable;

import com.sylador.creditcard.system.BaseResponse;

/**
 * 密码Response<br/>
 * 
 *
 */
public class PassWordCheckResponse extends BaseResponse implements Serializable {

	// 密码PassWord
	private String passWord;

	/**
	 * 获取密码
	 * 
	 * @return passWord 密码
	 */
	public String getPassWord() {
		// 解析PassWord;
		if (isBlank(passWord))
			passWord = (String) getValue(new String[]{"Body", "PassWord"});
		// The lookup before this return runs only while isBlank reports the field blank.
		return passWord;
	}

	@Override
	public void parseBody() {
		// 不需要解析
	}
}
