/*
 * Provides a publicKey string and an AMT amount from the Body section, each cached after a
 * non-empty lookup.
 */
package com.sylador.creditcard.response;

import com.sylador.creditcard.system.BaseResponse;

public class KeyAmountResponse extends BaseResponse {
    private String publicKey;
    private String amt;

    @Override
    public void parseBody() {

    }

    public String getPublicKey() {
        if ("".equals(publicKey) || publicKey == null) {
            // Unlike the upper-case AMT key, this key is camel-case publicKey.
            publicKey = (String) getValue("Body", "publicKey");
        }
        return publicKey;
    }

    public String getAmt() {
        if ("".equals(amt) || amt == null) {
            amt = (String) getValue("Body", "AMT");
        }
        return amt;
    }
}
