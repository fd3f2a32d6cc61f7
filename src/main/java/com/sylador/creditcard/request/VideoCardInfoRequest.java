/*
 * Starts video identity checks as "VideoCardInfo", sending two strings, the ID numbers and the
 * matching cardholder names, and creates a VideoCardInfoResponse for the reply.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.VideoCardInfoResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class VideoCardInfoRequest extends BaseRequest {

    private String cardNbrAll;

    /**
     * The keys live in final instance fields rather than as literals inside buildParams, so every
     * instance carries the same two key strings.
     */
    private final String cardNbrKey = "CARD_NBR_ALL";

    private String cardNicknameAll;

    private final String cardNicknameKey = "CARD_NICKNAME_ALL";

    /**
     * 视频身份验证初始化接口请求构造器
     *
     * @param cardNbrAll      所有办过信用卡的身份证号
     * @param cardNicknameAll 所对应持卡人姓名
     */
    public VideoCardInfoRequest(String cardNbrAll, String cardNicknameAll) {
        super(0, 0, "VideoCardInfo");
        this.cardNbrAll = cardNbrAll;
        this.cardNicknameAll = cardNicknameAll;
    }

    @Override
    public BaseResponse createResponse() {
        return new VideoCardInfoResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Both values go out as single strings, so how several numbers or names are joined is up
        // to the caller.
        params.put(cardNbrKey, cardNbrAll);
        params.put(cardNicknameKey, cardNicknameAll);
        return params;
    }
}
