/*
 * Carries a card number, expiry year and month, ID type and ID number for the CardActivityValidate
 * call. The constructor normalizes the year, buildParams turns the fields into a key map, and
 * createResponse supplies an ActivateCodeResponse for the reply.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.ActivateCodeResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;
import java.util.HashMap;
import java.util.Map;

public class CardActivityValidateRequest extends BaseRequest {
	/*卡号*/
	private String cardNbr;
    /*有效期(年)*/
	private String expireDateYY;
	/*有效期(月)*/
	private String expireDateMM;
    /*证件类型*/
	private String idType;
    /*证件号码*/
	private String idNo;
	public CardActivityValidateRequest(String cardNbr, String expireDateYY, String expireDateMM, String idType,
                                       String idNo) {
		super(0.0, 0.0, "CardActivityValidate");
		this.cardNbr = cardNbr;
		/*年份至少四位时只保留末两位*/
		if(expireDateYY != null && (expireDateYY.length()>=4)){
			// This keeps the last two characters, so "1234" becomes "34". A null year, or one
			// under four characters such as "25" or "025", is stored unchanged.
			String mExpireDate = expireDateYY.substring(expireDateYY.length()-2, expireDateYY.length());
			this.expireDateYY = mExpireDate;
		}else{
			this.expireDateYY = expireDateYY;
		}
		this.expireDateMM = expireDateMM;
		this.idType = idType;
		this.idNo = idNo;
	}

	@Override
	public BaseResponse createResponse() {
		return new ActivateCodeResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		Map<String, Object> map = new HashMap<>();
		map.put("cardNbr", cardNbr);
		map.put("expireDateYY", expireDateYY);
		map.put("expireDateMM", expireDateMM);
		map.put("idType", idType);
		map.put("idNo", idNo);
		return map;
	}

}
