/*
 * Lazily reads the CARD_NBR and CUST_NBR strings and the DATEOPTION and ORGOPTION map lists from
 * Body, caching each.
 */
package com.sylador.creditcard.response;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

public class CardCustDateResponse extends BaseResponse implements Serializable {

	//卡号
	private String cardNbr;
	//客户号
	private String custNbr;
	//日期列表
	private List<Map> dateOption;
	//组织列表
	private List<Map> orgOption;

	public String getCardNbr() {
		// Strings are fetched again for as long as isBlank reports the cached value blank.
		if(isBlank(cardNbr)) {
			cardNbr = (String) getValue(new String[]{"Body", "CARD_NBR"});
		}
		return cardNbr;
	}

	public String getCustNbr() {
		if(isBlank(custNbr)) {
			custNbr = (String) getValue(new String[]{"Body", "CUST_NBR"});
		}
		return custNbr;
	}

	public List<Map> getDateOption() {
		if(dateOption==null) {
			// The list passes through nonNullList first; once the cached value is non-null, it is
			// never re-read.
			dateOption = nonNullList(getValueAsList(new String[]{"Body", "List", "DATEOPTION"}));
		}
		return dateOption;
	}

	public List<Map> getOrgOption() {
		if(orgOption==null) {
			// ORGOPTION lives under ORG, not under List.
			orgOption = nonNullList(getValueAsList(new String[]{"Body", "ORG", "ORGOPTION"}));
		}
		return orgOption;
	}

	@Override
	public void parseBody() {

	}
}
