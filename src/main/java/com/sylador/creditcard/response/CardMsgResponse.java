/*
 * Lazily reads CARD_NBR, ORG and STATEMENTDATE from Body, CardMsg and the Map entries under Body,
 * List, caching each.
 */
package com.sylador.creditcard.response;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

public class CardMsgResponse extends BaseResponse implements Serializable{
	//账户信息
	private String cardNbr;
	private String org;
	private String statementDate;
	//卡交易信息列表
	private List<Map> list;
	
	/**
	 * 获取卡号
	 * @return
	 */
	public String getCardNbr() {
		// The three strings share one rule: while isBlank reports the cached value blank, the
		// getter queries again.
		if(isBlank(cardNbr)) {
			cardNbr = (String) getValue(new String[]{"Body", "CardMsg", "CARD_NBR"});
		}
		return cardNbr;
	}

	/**
	 * 获取组织
	 * @return
	 */
	public String getOrg() {
		if(isBlank(org)) {
			org = (String) getValue(new String[]{"Body", "CardMsg", "ORG"});
		}
		return org;
	}

	/**
	 * 获取账单日
	 * @return
	 */
	public String getStatementDate() {
		if(isBlank(statementDate)) {
			statementDate = (String) getValue(new String[]{"Body", "CardMsg", "STATEMENTDATE"});
		}
		return statementDate;
	}

	/**
	 * 获取卡交易列表
	 * @return
	 */
	public List<Map> getList() {
		if(list == null) {
			// The list is looked up under Body, List, not under CardMsg like the strings; the
			// nonNullList result is what gets cached.
			list = nonNullList(getValueAsList(new String[]{"Body", "List", "Map"}));
		}
		return list;
	}

	
	@Override
	public void parseBody() {

	}
}
