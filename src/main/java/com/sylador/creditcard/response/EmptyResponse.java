/*
 * A serializable response with no body fields; its empty parseBody leaves everything to the
 * inherited members.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

import java.io.Serializable;

/**
 * 空内容的响应
 */
public class EmptyResponse extends BaseResponse implements Serializable {

    @Override
    public void parseBody() {

    }

}
