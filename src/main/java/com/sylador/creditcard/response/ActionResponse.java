/*
 * Wraps a response whose Body carries a single Action string. getAction reads it and caches it
 * once isBlank no longer reports it blank.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;
import java.io.Serializable;

public class ActionResponse extends BaseResponse implements Serializable {
    private String action;

    public String getAction() {
        if (isBlank(action)) {
            action = (String) getValue("Body", "Action");
        }
        return action;
    }

    @Override
    public void parseBody() {

    }
}
