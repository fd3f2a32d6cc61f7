/*
 * Asks SendMessage to send a message tied to a card number, a transaction name and a sequence
 * number. The reply is read as a PassWordCheckResponse, the same response type
 * ProgressSendMessageRequest uses.
 */
package com.sylador.creditcard.request;

import com.sylador.creditcard.response.PassWordCheckResponse;
import com.sylador.creditcard.system.BaseRequest;
import com.sylador.creditcard.system.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * params: CARD_NBR,TransName,SeqNo
 */
public class SendMessageRequest extends BaseRequest {
	private String cardNbr;
	private String transName;
	private String seqNo;

	/**
	 * Takes three Strings in the order card number, transaction name, sequence number, written as
	 * CARD_NBR, TransName and SeqNo.
	 */
	public SendMessageRequest(String cardNbr, String transName, String seqNo) {
		super(0, 0, "SendMessage");
		this.cardNbr = cardNbr;
		this.transName = transName;
		this.seqNo = seqNo;
	}

	@Override
	public BaseResponse createResponse() {
		return new PassWordCheckResponse();
	}

	@Override
	public Map<String, Object> buildParams() {
		Map<String, Object> map = new HashMap<>();
		map.put("CARD_NBR", cardNbr);
		map.put("TransName", transName);
		map.put("SeqNo", seqNo);
		return map;
	}
}
