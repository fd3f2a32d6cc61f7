/*
 * getBody returns the map nested at Body/Map, looked up on demand and cached once non-null.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

public class DiyApplyCheckResponse extends BaseResponse {
    private Map body;

    public Map getBody() {
        if (null == body) {
            body = (Map) getValue(new String[]{"Body", "Map"});
        }
        return body;
    }

    @Override
    public void parseBody() {

    }
}
