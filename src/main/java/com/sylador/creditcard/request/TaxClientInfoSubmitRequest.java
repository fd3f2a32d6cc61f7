/*
 * Submits a card number, image information and applicant name as "TaxfclientInfoSubmit" and
 * creates a CardApplyResponse for the reply.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.CardApplyResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class TaxClientInfoSubmitRequest extends BaseRequest {

    private String cardNbr;

    /**
     * Sent as one string under "ImageInfo", so its layout is whatever the caller builds.
     */
    private String imageInfo;

    private String applyName;

    /**
     * 附加凭证回传接口请求构造器
     *
     */
    public TaxClientInfoSubmitRequest(String cardNbr,String imageInfo,String applyName){
        super(0, 0, "TaxfclientInfoSubmit");
        this.cardNbr = cardNbr;
        this.imageInfo = imageInfo;
        this.applyName = applyName;
    }

    @Override
    public BaseResponse createResponse() {
        return new CardApplyResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Key styles are mixed here: "CARD_NBR" is upper case with an underscore, while
        // "ImageInfo" and "ApplyName" use capitalised camel case.
        params.put("CARD_NBR",cardNbr);
        params.put("ImageInfo",imageInfo);
        params.put("ApplyName",applyName);
        return params;
    }
}
