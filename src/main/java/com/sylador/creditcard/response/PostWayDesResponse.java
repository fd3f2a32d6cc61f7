/*
 * Lazily reads and caches the PostWayDes string under Body.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

/**
 *
 * 通讯方式描述
 *
 */
public class PostWayDesResponse extends BaseResponse {

    //通讯方式描述
    private String postWayDes;

    /**
     * 通讯方式描述
     * @return
     */
    public String getPostWayDes() {
        // Null or empty forces a lookup; only a non-empty string is served from the field.
        if(postWayDes==null || "".equals(postWayDes)) {
            postWayDes = (String) getValue(new String[]{"Body", "PostWayDes"});
        }
        return postWayDes;
    }

    @Override
    public void parseBody() {
        //不需要解析Form;
    }
}
