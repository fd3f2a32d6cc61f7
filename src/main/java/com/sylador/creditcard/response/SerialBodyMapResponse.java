/*
 * A serializable response returning the map at Body/Map, one level deeper than SerialMapResponse.
 * It is cached in body8 after the first non-null lookup.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

import java.io.Serializable;
import java.util.Map;

public class SerialBodyMapResponse extends BaseResponse implements Serializable {
    private Map body8;

    public Map getBody() {
        if (null == body8) {
            // A non-Map value at this path makes the cast throw ClassCastException.
            body8 = (Map) getValue(new String[]{"Body", "Map"});
        }
        return body8;
    }

    @Override
    public void parseBody() {

    }

}
