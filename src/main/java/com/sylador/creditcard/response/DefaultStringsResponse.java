/*
 * Offers two string getters that both call getValue with the same empty path. They therefore
 * resolve the same lookup and cache its result in separate fields.
 */
package com.sylador.creditcard.response;

import android.text.TextUtils;

import com.sylador.creditcard.system.BaseResponse;

public class DefaultStringsResponse extends BaseResponse {
    private String primaryValue;
    private String secondaryValue;

    @Override
    public void parseBody() {

    }

    public String getPrimaryValue() {
        if (TextUtils.isEmpty(primaryValue)) {
            // The cast throws ClassCastException if the lookup yields a non-String value.
            primaryValue = (String) getValue(new String[]{});
        }
        return primaryValue;
    }

    public String getSecondaryValue() {
        if (TextUtils.isEmpty(secondaryValue)) {
            // Filling primaryValue does not fill this field; each getter caches its own copy.
            secondaryValue = (String) getValue(new String[]{});
        }
        return secondaryValue;
    }

}
