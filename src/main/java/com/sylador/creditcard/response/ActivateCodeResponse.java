/*
 * Holds one activation-code flag, read lazily from the response tree at Body/AtivateCodeFlag.
 * Because parseBody does nothing, the getter performs the lookup.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

public class ActivateCodeResponse extends BaseResponse {
    private String activateCodeFlag;

    @Override
    public void parseBody() {

    }

    public String getActivateCodeFlag() {
        if (null == activateCodeFlag || activateCodeFlag.equals("")) {
            // A null or empty cached value triggers this lookup again, so an absent key is queried
            // on every call.
            activateCodeFlag = (String) getValue(new String[]{"Body", "AtivateCodeFlag"});
        }
        return activateCodeFlag;
    }

}
