package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

public class MapHolderResponse2 extends BaseResponse {
    private Map body9;

    public Map getBody() {
        if (null == body9) {
            body9 = (Map) getValue(new String[]{"Body", "Map"});
        }
        return body9;
    }

    @Override
    public void parseBody() {

    }
}
