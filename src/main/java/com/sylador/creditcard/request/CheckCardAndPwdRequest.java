/*
 * Sends a card number with an old and a new password for the CheckCardAndPwd call, and reads the
 * reply as a SerialMapResponse.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.SerialMapResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;
import java.util.HashMap;
import java.util.Map;

public class CheckCardAndPwdRequest extends BaseRequest {
    /**
     * These are the map keys for buildParams, and changing one changes what buildParams sends.
     * They are public final instance fields, not static, so reading them needs an instance.
     */
    public final String cardNbrKey = "CARD_NBR";
    public final String oldPwdKey = "OLD_PWD";
    public final String newPwdKey = "NEW_PWD";

    /**
     * 卡号
     */
    private String cardNbr;

    /**
     * 原密码
     */
    private String oldPwd;

    /**
     * 新密码
     */
    private String newPwd;


    public CheckCardAndPwdRequest(String cardNbr, String oldPwd, String newPwd) {
        super(0.0, 0.0, "CheckCardAndPwd");
        this.cardNbr = cardNbr;
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
    }

    @Override
    public BaseResponse createResponse() {
        return new SerialMapResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(cardNbrKey, cardNbr);
        map.put(oldPwdKey, oldPwd);
        map.put(newPwdKey, newPwd);
        return map;
    }

}
