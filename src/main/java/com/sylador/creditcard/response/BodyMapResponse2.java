package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;
import java.io.Serializable;
import java.util.Map;

public class BodyMapResponse2 extends BaseResponse implements Serializable {

    private Map body2;


    public Map getBody() {
        if (body2 == null) {
            // Returns the whole "Body" section as one map. A non-Map value there makes the cast
            // throw.
            body2 = (Map) getValue("Body");
        }
        return body2;
    }

    @Override
    public void parseBody() {

    }
}
