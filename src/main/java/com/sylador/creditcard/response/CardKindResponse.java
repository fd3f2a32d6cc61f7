/*
 * Lazily reads the CARD_NBR and CARD_KIND strings and the Map entries under Body, List, caching
 * each in a field.
 */
package com.sylador.creditcard.response;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

public class CardKindResponse extends BaseResponse implements Serializable {
	//卡号
	private String cardNbr;
	//卡种
	private String cardKind;
	//列表
	private List<Map> list;

	public String getCardNbr() {
		// While isBlank reports the field blank, each call repeats the getValue lookup.
		if(isBlank(cardNbr)){
			cardNbr = (String) this.getValue(new String[]{"Body", "CARD_NBR"});
		}
		return cardNbr;
	}

	public String getCardKind() {
		if(isBlank(cardKind)){
			cardKind = (String) this.getValue(new String[]{"Body", "CARD_KIND"});
		}
		return cardKind;
	}

	public List<Map> getList() {
		if(list==null){
			// Cached after nonNullList; a non-null result ends further lookups.
			list = nonNullList(getValueAsList(new String[]{"Body", "List", "Map"}));
		}
		return list;
	}

	@Override
	public void parseBody() {

	}
}
