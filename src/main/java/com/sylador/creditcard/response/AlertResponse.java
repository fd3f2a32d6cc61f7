/*
 * Reads NeedAlert and AlertMsg under Body on demand via the inherited getValue, caching each in a
 * field.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

/**
 *
 * 是否提示信息
 *
 */
public class AlertResponse extends BaseResponse {

    //是否需要显示提示信息
    private String needAlert;

    //提示信息
    private String alertMsg;

    /**
     * 是否需要显示提示信息
     * @return
     */
    public String getNeedAlert() {
        // A null or empty cache triggers a fresh lookup on every call; only a non-empty result
        // stops further lookups.
        if(needAlert==null || "".equals(needAlert)) {
            needAlert = (String) this.getValue(new String[]{"Body", "NeedAlert"});
        }
        return needAlert;
    }

    /**
     * 提示信息
     * @return
     */
    public String getAlertMsg() {
        if(alertMsg==null||"".equals(alertMsg)) {
            alertMsg = (String) this.getValue(new String[]{"Body", "AlertMsg"});
        }
        return alertMsg;
    }

    @Override
    public void parseBody() {

    }
}
