/*
 * getBody looks up the reply's whole Body as a map and caches it; while the result is null, each
 * call repeats the lookup.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

public class ConfirmBillPostWayResponse extends BaseResponse {
    private Map body;

    public Map getBody() {
        if (null == body) {
            body = (Map) getValue(new String[]{"Body"});
        }
        return body;
    }

    @Override
    public void parseBody() {

    }
}
