/*
 * Marks the response Serializable and adds no body fields; parseBody does nothing.
 */
package com.sylador.creditcard.response;

import java.io.Serializable;

import com.sylador.creditcard.system.BaseResponse;

public class SerialResponse extends BaseResponse implements Serializable {

    @Override
    public void parseBody() {
        //不需要解析Form;
    }
}
