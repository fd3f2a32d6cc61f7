/*
 * Asks for image upload tokens as "TaxfclientUpImageToken", sending the image count under
 * "ImageCount" and creating a ListMapHolderResponse for the reply.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.ListMapHolderResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class TaxClientUpImageTokenRequest extends BaseRequest {

    private int imageCount;

    /**
     * 附加凭证回传接口请求构造器
     *
     */
    public TaxClientUpImageTokenRequest(int imageCount){
        super(0, 0, "TaxfclientUpImageToken");
        this.imageCount = imageCount;
    }

    @Override
    public BaseResponse createResponse() {
        return new ListMapHolderResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        // The int is autoboxed to an Integer, the only non-String map value among these requests,
        // and zero or negative counts pass through unchecked.
        params.put("ImageCount", imageCount);
        return params;
    }
}
