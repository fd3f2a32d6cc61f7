/*
 * Builds the SetPassword request from card number, action, user id and password, and reads the
 * reply as a UserInfoResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.UserInfoResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class PasswordSettingRequest extends BaseRequest {
    private String cardNbr;
    private String action;
    private String ccuserId;
    private String password;

    public PasswordSettingRequest(String cardNbr, String action, String ccuserId, String password){
        super(0.0, 0.0, "SetPassword");
        this.cardNbr = cardNbr;
        this.action = action;
        this.ccuserId = ccuserId;
        // The password is kept in a String field for the object's lifetime and goes into the map
        // as given.
        this.password = password;
    }

    @Override
    public BaseResponse createResponse() {
        return new UserInfoResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("CARD_NBR", cardNbr);
        params.put("Action", action);
        params.put("CCUSER_ID", ccuserId);
        // Keys mix cases (PassWord, Action, CCUSER_ID), so each spelling must be kept exactly.
        params.put("PassWord", password);
        return params;
    }
}
