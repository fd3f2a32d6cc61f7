/*
 * Lazily reads the ORG_CN, TERM_NOW and DATE_LAST_STMT strings and the Map entries under Body,
 * TERMLIST, caching each in its own field.
 */
package com.sylador.creditcard.response;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

/**
 *
 * 账单分期额度查询
 *
 */
public class TermResponse extends BaseResponse implements Serializable {

	/** orgCn */
	private String orgCn;

	/** termNow */
	private String termNow;

	/** dateLastStmt */
	private String dateLastStmt;

	/** termList */
	private List<Map> termList;

	public String getOrgCn() {
		// Each string getter re-fetches while isBlank reports its field blank.
		if (isBlank(orgCn)) {
			orgCn = (String) getValue(new String[]{"Body", "ORG_CN"});
		}
		return orgCn;
	}

	public String getTermNow() {
		if (isBlank(termNow)) {
			termNow = (String) getValue(new String[]{"Body", "TERM_NOW"});
		}
		return termNow;
	}

	public String getDateLastStmt() {
		if (isBlank(dateLastStmt)) {
			dateLastStmt = (String) getValue(new String[]{"Body", "DATE_LAST_STMT"});
		}
		return dateLastStmt;
	}

	public List<Map> getTermList() {
		if (termList == null) {
			// The list goes through nonNullList; once the cached result is non-null, it is
			// returned without a lookup.
			termList = nonNullList(getValueAsList(new String[]{"Body", "TERMLIST", "Map"}));
		}
		return termList;
	}

	@Override
	public void parseBody() {
		// 不需要解析Form;
	}
}
