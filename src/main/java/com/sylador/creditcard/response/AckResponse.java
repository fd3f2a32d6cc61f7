/*
 * Response type with no body fields of its own; parseBody is overridden to do nothing.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

public class AckResponse extends BaseResponse {
    @Override
    public void parseBody() {
        //不需要解析Form;
    }
}
