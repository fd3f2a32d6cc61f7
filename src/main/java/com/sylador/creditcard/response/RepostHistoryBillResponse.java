/*
 * Returns the Msg string from the Body section, fetched on the first call and again while the
 * cached value is null or empty.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

public class RepostHistoryBillResponse extends BaseResponse {
   private String msg;

    @Override
    public void parseBody() {

    }

    public String getMsg() {
        if (msg == null || "".equals(msg)) {
            msg = (String) getValue( "Body", "Msg");
        }
        return msg;
    }
}
