package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

import java.util.Map;

public class BodyMapResponse3 extends BaseResponse {
    private Map body3;

    @Override
    public void parseBody() {

    }


    public Map getBody() {
        if (null == body3) {
            body3 = (Map) getValue(new String[]{"Body"});
        }
        return body3;
    }

}
