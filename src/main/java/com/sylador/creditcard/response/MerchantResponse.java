/*
 * Provides five merchant strings (merchant id, merchant user id, mobile, sign and client sign),
 * each read lazily from a key under Body matching its field with a capital first letter.
 * TextUtils.isEmpty makes null and "" both trigger a lookup, so a missing key is queried on each
 * call.
 */
package com.sylador.creditcard.response;

import android.text.TextUtils;

import com.sylador.creditcard.system.BaseResponse;

public class MerchantResponse extends BaseResponse {
    private String merchantId;
    private String merchantUserId;
    private String mobile;
    private String sign;
    private String clientSign;


    public String getMerchantId() {
        if (TextUtils.isEmpty(merchantId)) {
            merchantId = (String) getValue(new String[]{"Body", "MerchantId"});
        }
        return merchantId;
    }

    public String getMerchantUserId() {
        if (TextUtils.isEmpty(merchantUserId)) {
            merchantUserId = (String) getValue(new String[]{"Body", "MerchantUserId"});
        }
        return merchantUserId;
    }

    public String getMobile() {
        if (TextUtils.isEmpty(mobile)) {
            mobile = (String) getValue(new String[]{"Body", "Mobile"});
        }
        return mobile;
    }

    public String getSign() {
        if (TextUtils.isEmpty(sign)) {
            // Sign is returned exactly as the body holds it; nothing here verifies or recomputes
            // it.
            sign = (String) getValue(new String[]{"Body", "Sign"});
        }
        return sign;
    }

    public String getClientSign() {
        if (TextUtils.isEmpty(clientSign)) {
            // ClientSign is read independently of Sign, so the two can be present or absent
            // separately.
            clientSign = (String) getValue(new String[]{"Body", "ClientSign"});
        }
        return clientSign;
    }

    @Override
    public void parseBody() {

    }
}
