/*
 * Reads the PassWord string under Body on first use and caches it in a field.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

/**
 * 
 * 密码Response包装<br/>
 * 
 *
 */
public class PassWordResponse extends BaseResponse {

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
		// The braceless if above re-fetches only while isBlank reports the field blank.
		return passWord;
	}

    /*
     * (non-Javadoc)
     *
     * @see com.sylador.creditcard.system.BaseResponse#parseBody()
     */
    @Override
    public void parseBody() {
        // 不需要解析Form;
    }
}
