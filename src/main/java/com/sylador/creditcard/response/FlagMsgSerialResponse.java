/*
 * A serializable pair of FLAG and MSG strings from Body. Each is fetched on first use and fetched
 * again while isBlank reports the cached value blank.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

import java.io.Serializable;

public class FlagMsgSerialResponse extends BaseResponse implements Serializable {
    private String flag;
    private String msg;

    public String getFlag() {
        if (isBlank(flag)) {
            // A non-String value at FLAG makes the cast throw ClassCastException.
            flag = (String) getValue(new String[]{"Body", "FLAG"});
        }
        return flag;
    }

    public String getMsg() {
        if (isBlank(msg)) {
            msg = (String) getValue(new String[]{"Body", "MSG"});
        }
        return msg;
    }

    @Override
    public void parseBody() {

    }
}
