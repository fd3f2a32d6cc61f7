/*
 * A plain serializable holder for a response's return code, return message and transaction code.
 * BaseResponse.parseHead fills it from the Head section, and RequestController.buildErrorHead
 * fills it when a request fails.
 */
package com.sylador.creditcard.system;

import java.io.Serializable;

public class ResultHead implements Serializable {
    private String returnCode;
    private String returnMsg;
    private String transCode;
    public String getReturnCode() {
        return returnCode;
    }
    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
    public String getReturnMsg() {
        return returnMsg;
    }
    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }
    public String getTransCode() {
        return transCode;
    }
    public void setTransCode(String transCode) {
        this.transCode = transCode;
    }
    
}
