/*
 * Returns the dynamic code at Body/DynamicCode. It is looked up on the first call and read again
 * while isBlank reports the cached field blank.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

public class DynamicCodeResponse extends BaseResponse {
    private String dynamicCode;

    public String getDynamicCode() {
        if (isBlank(dynamicCode)) {
            dynamicCode = (String) getValue(new String[]{"Body", "DynamicCode"});
        }
        return dynamicCode;
    }

    @Override
    public void parseBody() {

    }
}
