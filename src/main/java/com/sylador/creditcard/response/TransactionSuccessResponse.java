/*
 * Reads the MSG and FLAG strings from the Body section, the same keys as FlagMsgResponse, each
 * cached once a non-empty value is found.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

public class TransactionSuccessResponse extends BaseResponse {

    private String msg;
   private String flag;

    @Override
    public void parseBody() {

    }

    public String getMsg() {
        if ("".equals(msg) || msg == null) {
            msg = (String) getValue( "Body", "MSG");
        }
        return msg;
    }

    public String getFlag() {
        if ("".equals(flag) || flag == null) {
            flag = (String) getValue( "Body", "FLAG");
        }
        return flag;
    }

}
