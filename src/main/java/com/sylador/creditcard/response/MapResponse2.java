package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

public class MapResponse2 extends BaseResponse {
    private Map body4;

    @Override
    public void parseBody() {

    }

    public Map getBody() {
        if (null == body4) {
            body4 = (Map) getValue(new String[]{"Body"});
        }
        return body4;
    }
}
