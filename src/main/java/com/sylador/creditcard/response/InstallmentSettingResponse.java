/*
 * Exposes the entire Body section as a single Map.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;
import java.io.Serializable;
import java.util.Map;

public class InstallmentSettingResponse extends BaseResponse implements Serializable {

    private Map body;


    public Map getBody() {
        if (body == null) {
            // Asks getValue for the Body node alone and casts it to Map; a non-Map value raises
            // ClassCastException.
            body = (Map) getValue("Body");
        }
        return body;
    }

    @Override
    public void parseBody() {

    }
}
