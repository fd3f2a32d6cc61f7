/*
 * Sends the data checked before card activation as the "CardActivityConfirm" request and creates a
 * ConsumeTypeResponse for the reply. That data is the card number, activation code, expiry year
 * and month, ID type and ID number.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.ConsumeTypeResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 卡激活信息校验请求构造器
 *
 */
public class CardActivityConfirmRequest extends BaseRequest {

    private String cardNbr;
    private String activateCode;
    /**
     * The expiry year and month are kept as two separate strings, in whatever format the caller
     * passes.
     */
    private String expireDateYy;
    private String expireDateMm;
    private String idType;
    private String idNo;

    /**
     * 卡激活信息校验请求构造器
     *
     * @param cardNbr        卡号
     * @param activateCode   激活码
     * @param expireDateYy 卡片有效期的年字段
     * @param expireDateMm  卡片有效期的月字段
     * @param idType         证件类型
     * @param idNo           证件号
     */
    public CardActivityConfirmRequest(String cardNbr, String activateCode, String expireDateYy,
                                      String expireDateMm, String idType, String idNo) {
        super(0, 0, "CardActivityConfirm");
        this.cardNbr = cardNbr;
        this.activateCode = activateCode;
        this.expireDateYy = expireDateYy;
        this.expireDateMm = expireDateMm;
        this.idType = idType;
        this.idNo = idNo;
    }

    @Override
    public BaseResponse createResponse() {
        return new ConsumeTypeResponse();
    }

    @Override
    public Map<String, Object> buildParams() {
        // Six entries are built, all strings passed through as given.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cardNbr", cardNbr);
        params.put("activateCode", activateCode);
        // The expiry keys end in upper case, "expireDateYY" and "expireDateMM", unlike the fields,
        // so they cannot be derived from the field names.
        params.put("expireDateYY", expireDateYy);
        params.put("expireDateMM", expireDateMm);
        params.put("idType", idType);
        params.put("idNo", idNo);
        return params;
    }
}
