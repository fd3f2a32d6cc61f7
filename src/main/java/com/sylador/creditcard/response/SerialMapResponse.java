/*
 * A serializable response returning the whole Body node as a Map. It is looked up on first use and
 * kept in body5 once non-null.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

import java.io.Serializable;
import java.util.Map;

public class SerialMapResponse extends BaseResponse implements Serializable {
    private Map body5;

    @Override
    public void parseBody() {

    }

    public Map getBody() {
        if (null == body5) {
            // A non-Map Body throws ClassCastException here.
            body5 = (Map) getValue(new String[]{"Body"});
        }
        return body5;
    }

}
