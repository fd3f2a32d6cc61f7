/*
 * getMsg reads the reply message from Body/Msg and caches it; while the cached value is null or
 * empty, each call repeats the lookup.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

public class CancelAutoRepaymentResponse extends BaseResponse {
    private String msg;

    public String getMsg() {
        if (null == msg || "".equals(msg)) {
            msg = (String) getValue(new String[]{"Body", "Msg"});
        }
        return msg;
    }

    @Override
    public void parseBody() {

    }
}
