/*
 * Builds the register request from six caller-supplied strings: two embossed names, card number,
 * expiry date, action and id type. Each is stored at construction and copied into a fresh map by
 * buildParams, and the reply is read as an ActionResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.ActionResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class CardRegistration extends BaseRequest {
    private String embrName1;
    private String cardNbr;
    private String embrName2;
    private String dateExpire;
    private String action;
    private String idType;

    /**
     * Arguments are stored without checks, so a null argument reaches the map as a null value.
     */
    public CardRegistration(String embrName1, String cardNbr, String embrName2, String dateExpire, String action, String idType) {
        super(0.0, 0.0, "register");
        this.embrName1 = embrName1;
        this.cardNbr = cardNbr;
        this.embrName2 = embrName2;
        this.dateExpire = dateExpire;
        this.action = action;
        this.idType = idType;
    }

    @Override
    public BaseResponse createResponse() {
        return new ActionResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("EMBR_NAME1", embrName1);
        params.put("CARD_NBR", cardNbr);
        params.put("EMBR_NAME2", embrName2);
        params.put("DATE_EXPIRE", dateExpire);
        // Keys mix styles: Action and idType are not upper case like the card fields, so each
        // spelling must match exactly.
        params.put("Action", action);
        params.put("idType", idType);
        return  params;
    }
}
