/*
 * Returns the whole Body node as a Map, cached in body6 after the first non-null lookup.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

public class RawMapResponse extends BaseResponse {
    private Map body6;

    public Map getBody() {
        if (null == body6) {
            // A Body that is not a Map makes the cast throw ClassCastException.
            body6 = (Map) getValue(new String[]{"Body"});
        }
        return body6;
    }

    @Override
    public void parseBody() {

    }
}
