/*
 * Exposes user identity values from the Body section: CUST_NBR, CCUSER_ID, CARD64 and Action. Each
 * getter fetches its key when isBlank reports the cached field blank and stores the result, so
 * later calls skip the lookup.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;
import java.io.Serializable;

public class UserInfoResponse extends BaseResponse implements Serializable {
   private String ccuserId;
    private String card64;
    private String action;
   private String custNbr;

    public String getCustNbr() {
        if (isBlank(custNbr)) {
            custNbr = (String) getValue("Body", "CUST_NBR");
        }
        return custNbr;
    }

    public String getCcuserId() {
        if (isBlank(ccuserId)) {
            ccuserId = (String) getValue("Body", "CCUSER_ID");
        }
        return ccuserId;
    }

    public String getCard64() {
        // The CARD64 value is returned exactly as read, with no decoding here.
        if (isBlank(card64)) {
            card64 = (String) getValue("Body", "CARD64");
        }
        return card64;
    }

    @Override
    public void parseBody() {

    }

    public String getAction() {
        if (isBlank(action)) {
            action = (String) getValue("Body", "Action");
        }
        return action;
    }
}
