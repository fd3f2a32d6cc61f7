/*
 * Lazily reads the Map entries under Body, List and the CARD_NBR and ORG strings directly under
 * Body, caching each.
 */
package com.sylador.creditcard.response;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

public class CardOrgListResponse extends BaseResponse implements Serializable {
	//组织List
	private List<Map> list;
	//卡号
	private String cardNbr;
	//组织
	private String org;

	public List<Map> getList() {
		if(list==null) {
			// Wrapped by nonNullList; a non-null result stays cached.
			list = nonNullList(getValueAsList(new String[]{"Body", "List", "Map"}));
		}
		return list;
	}

	public String getCardNbr() {
		// The strings are looked up again while isBlank reports them blank.
		if(isBlank(cardNbr)) {
			cardNbr = (String) getValue(new String[]{"Body", "CARD_NBR"});
		}
		return cardNbr;
	}

	public String getOrg() {
		if(isBlank(org)) {
			org = (String) getValue(new String[]{"Body", "ORG"});
		}
		return org;
	}

	@Override
	public void parseBody() {

	}
}
