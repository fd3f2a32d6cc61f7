/*
 * Lazily reads from Body the Map entries under List, passed through nonNullList, and the
 * STATEMENTDATE, CARD_NBR, ORG and CUST_NBR strings. Each getter caches its own field and none
 * depends on another, so call order does not matter.
 */
package com.sylador.creditcard.response;

import java.util.List;
import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

/**
 * 下载列表共通
 *
 */
public class StatementListResponse extends BaseResponse {

	/** 列表 */
	private List<Map> list;

	/** 账单日 */
	private String statementDate;

	/** 卡号 */
	private String cardNbr;

	/** ORG */
	private String org;

	/** 客户号 */
	private String custNbr;

	/**
	 * 获取本期下载交易标签
	 * @return
	 */
	public List<Map> getList() {
		if (list == null) {
			// A non-null nonNullList result is kept, and later calls skip the lookup.
			list = nonNullList(getValueAsList(new String[]{"Body", "List", "Map"}));
		}
		return list;
	}

	/**
	 * 获取账单日
	 * @return
	 */
	public String getStatementDate() {
		// Strings are read again while isBlank reports the field blank; the list is re-read only
		// while null.
		if (isBlank(statementDate)) {
			statementDate = (String) this.getValue(new String[]{"Body", "STATEMENTDATE"});
		}
		return statementDate;
	}

	/**
	 * 获取卡号
	 * @return
	 */
	public String getCardNbr() {
		if (isBlank(cardNbr)) {
			cardNbr = (String) this.getValue(new String[]{"Body", "CARD_NBR"});
		}
		return cardNbr;
	}

	/**
	 * 获取组织
	 * @return
	 */
	public String getOrg() {
		if (isBlank(org)) {
			org = (String) this.getValue(new String[]{"Body", "ORG"});
		}
		return org;
	}

	/**
	 * 获取客户号
	 * @return
	 */
	public String getCustNbr() {
		if (isBlank(custNbr)) {
			custNbr = (String) this.getValue(new String[]{"Body", "CUST_NBR"});
		}
		return custNbr;
	}

	@Override
	public void parseBody() {

	}

}
