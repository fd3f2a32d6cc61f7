package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

public class MapOnlyResponse2 extends BaseResponse {
    private Map body7;

    public Map getBody() {
        if (null == body7) {
            body7 = (Map) getValue(new String[]{"Body"});
        }
        return body7;
    }

    @Override
    public void parseBody() {

    }
}
