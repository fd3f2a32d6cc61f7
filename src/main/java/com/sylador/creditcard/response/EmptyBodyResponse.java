/*
 * A response type with no fields of its own; its parseBody does nothing, so only inherited
 * behavior applies.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

public class EmptyBodyResponse extends BaseResponse {
    @Override
    public void parseBody() {

    }
}
