/*
 * Reads the FLAG and MSG strings under Body, each on demand, and caches them. A null or empty
 * cached value is looked up again, so an empty reply value costs a lookup on every call.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

public class UpBillDayCommitResponse extends BaseResponse {
    private String flag;
    private String msg;

    @Override
    public void parseBody() {

    }

    public String getFlag() {
        if (null == flag || "".equals(flag)) {
            flag = (String) getValue(new String[]{"Body", "FLAG"});
        }
        return flag;
    }

    public String getMsg() {
        if (null == msg || "".equals(msg)) {
            msg = (String) getValue(new String[]{"Body", "MSG"});
        }
        return msg;
    }
}
