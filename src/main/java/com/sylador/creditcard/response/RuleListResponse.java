/*
 * Lazily reads the Map entries under Body, List through nonNullList and the RULE string under
 * Body, caching each independently.
 */
package com.sylador.creditcard.response;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.sylador.creditcard.system.BaseResponse;

/**
 * 包装List标签
 */
public class RuleListResponse extends BaseResponse implements Serializable {
	// List
	private List<Map> list;
    /**
     * Backing field for getRule, re-fetched while isBlank reports it blank.
     */
    private String rule;
	
	/**
	 * 获取list
	 * @return list
	 */
	public List<Map> getList() {
		if (list == null) {
			list = nonNullList(getValueAsList(new String[]{"Body", "List", "Map"}));
		}
		return list;
	}

    public String getRule() {
        if(isBlank(rule)) {
            rule = (String) getValue(new String[]{"Body", "RULE"});
        }

        return rule;
    }

    @Override
    public void parseBody() {
    }
}
