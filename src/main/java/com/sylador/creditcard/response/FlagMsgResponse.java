/*
 * Carries a FLAG and MSG pair from the Body section, each fetched on the first call and refetched
 * while empty or null; TransactionSuccessResponse reads the same two keys.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

/**
 * Reads upper-case "FLAG" and "MSG", whereas RepostHistoryBillResponse reads mixed-case "Msg".
 */
public class FlagMsgResponse extends BaseResponse {
   private String flag;
   private String msg;

    @Override
    public void parseBody() {

    }

    public String getFlag() {
        if ("".equals(flag) || flag == null) {
            flag = (String) getValue( "Body", "FLAG");
        }
        return flag;
    }

    public String getMsg() {
        if ("".equals(msg) || msg == null) {
            msg = (String) getValue( "Body", "MSG");
        }
        return msg;
    }
}
